/*
 * Runs the main screen after a manage-mode login as the admin, with simulated devices coming into
 * and out of range and the server seeded through companyHas. Unnamed devices appear in mFree,
 * named ungrouped ones in mNamed, and a cell counts as online when its name is drawn black. The
 * tests cover listing and device state, selection, naming and deleting, the alert texts, uploading
 * received counts (also while a new reading races an upload), a tap during an adapter hand-over,
 * the worker and timer after pause and resume, a restart with the saved user, and the More screen.
 * Results are awaited with waitFor, except in one test that polls the local database to keep the
 * main looper still.
 */
package mars.nomad.com.klt2017_2.p2_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.locks.LockSupport;

import mars.nomad.com.klt2017_2.AppTestBase;
import mars.nomad.com.klt2017_2.Ble.BleModule;
import mars.nomad.com.klt2017_2.Ble.Db.KltDbHelper;
import mars.nomad.com.klt2017_2.Ble.Thread.UiUpdateThread;
import mars.nomad.com.klt2017_2.R;
import mars.nomad.com.klt2017_2.p2_main.Adapter.AdapterNonGroupList;
import mars.nomad.com.klt2017_2.p1_login.ActivityLogin;
import mars.nomad.com.klt2017_2.p6_more.ActivityKltMore;
import mars.nomad.com.marsinterface.Http.KLT.KltServerDevice;
import mars.nomad.com.marsinterface.Http.RetrofitSender;
import mars.nomad.com.marsinterface.Info.MyInfo;
import mars.nomad.com.marsinterface.Language.NsLanguageWrapper;
import mars.nomad.com.stubs.device.KltDevice;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The main screen's jobs from the app's start, logged in in manage mode as the seed admin. */
public class MainScreenTest extends AppTestBase {

    /**
     * Set by show(); the restart test points them at the new activity's lists.
     */
    private ActivityMain mMain;
    private RecyclerView mFree, mNamed;

    @Test
    public void devicesInRangeAreListedWithTheirStateAndGoOfflineOutOfRange() throws Exception {
        companyHas("BT0001", "");
        companyHas("BT0002", "Pump two");
        start();
        // Each inRange call puts a simulated device in range; the handle lets the test take it out
        // again.
        KltDevice unnamed = KltDevice.inRange("BT0001", "74:F0:7D:C9:AC:01", '4', 6, 'B', 0, 100, 48);
        KltDevice named = KltDevice.inRange("BT0002", "74:F0:7D:C9:AC:02", '8', 6, 'B', 0, 120, 48);
        // The unnamed device counts once it appears; the named one, already on the server, must
        // also turn online.
        waitFor("both devices listed online", () -> cell(mFree, "BT0001") != null && online(cell(mNamed, "Pump two")));

        View one = cell(mFree, "BT0001");
        // An unnamed cell offers the rename icon and hides the serial line.
        assertEquals(View.VISIBLE, one.findViewById(R.id.imageViewRename).getVisibility());
        assertEquals(View.GONE, one.findViewById(R.id.textViewSerial).getVisibility());
        assertEquals(View.GONE, one.findViewById(R.id.imageViewAlert).getVisibility());
        // 27 is 100 × 100 / 360 ≈ 27.8 with the fraction dropped; the remaining weight of 73 goes
        // to viewEmpty.
        assertBar(one, 27, R.color.colorRed);          // 100 of type 4's 360 discharges
        View two = cell(mNamed, "Pump two");
        // A named cell shows the serial under its name and no rename icon.
        assertEquals("BT0002", ((TextView) two.findViewById(R.id.textViewSerial)).getText().toString());
        assertEquals(View.GONE, two.findViewById(R.id.imageViewRename).getVisibility());
        assertEquals(View.GONE, two.findViewById(R.id.imageViewAlert).getVisibility());
        // 120 × 100 / 180 ≈ 66.7 also truncates, to 66, and this bar is green where the lower one
        // was red.
        assertBar(two, 66, R.color.colorGreen);        // 120 of type 8's 180

        // the named device reports an overload: its cell alerts and stays online
        named.outOfRange();
        // A new report needs the device taken out and brought back in range with the other status.
        named = KltDevice.inRange("BT0002", "74:F0:7D:C9:AC:02", '8', 6, 'E', 0, 120, 48);
        waitFor("the alert shown", () -> cell(mNamed, "Pump two").findViewById(R.id.imageViewAlert).getVisibility() == View.VISIBLE);
        assertTrue(online(cell(mNamed, "Pump two")));

        unnamed.outOfRange();
        named.outOfRange();
        // Out of range the unnamed device leaves the list, while the named one stays, drawn as
        // offline.
        waitFor("out of range: the unnamed device gone, the named one offline",
                () -> cell(mFree, "BT0001") == null && !online(cell(mNamed, "Pump two")));
    }

    @Test
    public void aTappedDeviceIsSelectedUntilDeselectAll() throws Exception {
        companyHas("BT0001", "");
        start();
        KltDevice.inRange("BT0001", "74:F0:7D:C9:AC:01", '4', 6, 'B', 0, 100, 48);
        waitFor("the device listed", () -> cell(mFree, "BT0001") != null);
        cell(mFree, "BT0001").performClick();
        // A tap marks the cell selected through its background color.
        waitFor("the cell marked selected", () -> background(cell(mFree, "BT0001")) == mMain.getColor(R.color.colorYellowLight));
        mMain.findViewById(R.id.linearLayoutDeSelectAll).performClick();
        waitFor("the cell unmarked", () -> background(cell(mFree, "BT0001")) == mMain.getColor(R.color.colorWhite));
    }

    @Test
    public void namingADeviceMovesItToTheNamedListAndRenamingChangesIt() throws Exception {
        companyHas("BT0001", "");
        start();
        KltDevice.inRange("BT0001", "74:F0:7D:C9:AC:01", '4', 6, 'B', 0, 100, 48);
        waitFor("the device listed", () -> cell(mFree, "BT0001") != null);
        cell(mFree, "BT0001").findViewById(R.id.imageViewRename).performClick();
        // The rename dialog opens filled with the serial, the unnamed device's title.
        typeInRenameDialog("BT0001", "Line pump");
        // Naming moves the device from the unnamed list to the named one and stores the name on
        // the server.
        waitFor("the device named", () -> cell(mNamed, "Line pump") != null && cell(mFree, "BT0001") == null);
        assertEquals("Line pump", serverDevice("BT0001").getLc_name());

        // Long-pressing a named cell opens its menu; the rename dialog then shows the current
        // name.
        cell(mNamed, "Line pump").performLongClick();
        pickInDialog(NsLanguageWrapper.getInstance().getStringSet().getP2_device_change_name());
        typeInRenameDialog("Line pump", "Main line pump");
        waitFor("the device renamed", () -> cell(mNamed, "Main line pump") != null && cell(mNamed, "Line pump") == null);
        assertEquals("Main line pump", serverDevice("BT0001").getLc_name());
    }

    @Test
    public void deletingANamedDeviceUnnamesItUnlessTheServerNoLongerHasIt() throws Exception {
        companyHas("BT0002", "Pump two");
        companyHas("BT0003", "Pump three");
        start();
        KltDevice.inRange("BT0002", "74:F0:7D:C9:AC:02", '4', 6, 'B', 0, 100, 48);
        waitFor("the named devices listed", () -> online(cell(mNamed, "Pump two")) && cell(mNamed, "Pump three") != null);

        // another phone took BT0003 out of the company: the server refuses ("..._03")
        RetrofitSender.getEndPointsKLT().deleteDeviceForce("BT0003", ADMIN_ID).execute();
        // The server no longer has BT0003, so the delete is refused and the network-failure toast
        // appears.
        deleteNamed("Pump three");
        waitFor("the refusal shown", () -> NsLanguageWrapper.getInstance().getStringSet().getP0_network_false().equals(ShadowToast.getTextOfLatestToast()));

        deleteNamed("Pump two");
        // A delete that succeeds clears the name on the server and moves the device back to the
        // unnamed list.
        waitFor("the device back in the unnamed list", () -> cell(mNamed, "Pump two") == null && cell(mFree, "BT0002") != null);
        assertEquals("", serverDevice("BT0002").getLc_name());
    }

    @Test
    public void theAlertIconTellsTheErrorOrThatNothingWasReceived() throws Exception {
        companyHas("BT0002", "Pump two");
        companyHas("BT0003", "Old pump");
        start();
        KltDevice.inRange("BT0002", "74:F0:7D:C9:AC:02", '4', 6, 'E', 0, 100, 48);
        waitFor("the overloaded device online", () -> online(cell(mNamed, "Pump two")));

        cell(mNamed, "Pump two").findViewById(R.id.imageViewAlert).performClick();
        // The error text is preceded by a newline.
        assertEquals("\n" + NsLanguageWrapper.getInstance().getStringSet().getP2_error_overload(), dialogMessage());

        // last heard on 2024-01-02, more than the default 5 days ago
        cell(mNamed, "Old pump").findViewById(R.id.imageViewAlert).performClick();
        // The day count 5 sits between the two localized parts, and the text ends with a newline.
        assertEquals(NsLanguageWrapper.getInstance().getStringSet().getP2_error_unreceived_front() + 5
                + NsLanguageWrapper.getInstance().getStringSet().getP2_error_unreceived_end() + "\n", dialogMessage());
    }

    @Test
    public void theRefreshButtonUploadsWhatWasReceivedSinceTheLastUpload() throws Exception {
        startAndHearPumpTwo();
        // companyHas stored a count of 0, so the reading heard after login has not been uploaded
        // yet.
        assertEquals(0, serverDevice("BT0002").getCurrent_discharge_count());
        mMain.findViewById(R.id.buttonRefresh).performClick();
        // The refresh button sends the 100 heard from the device.
        waitFor("the count uploaded", () -> serverDevice("BT0002").getCurrent_discharge_count() == 100);
    }

    @Test
    public void whatIsHeardWhileAnUploadIsUnderwayGoesWithTheNextOne() throws Exception {
        startAndHearPumpTwo();
        // The last upload time changes when an upload's answer is handled, which marks that answer
        // below.
        long stamp = MyInfo.getLastUpdateTime(mMain);
        mMain.findViewById(R.id.buttonRefresh).performClick();
        // the upload leaves; before its answer is handled the device is heard once more
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The new reading of 120 is advertised and the device leaves again, so it is heard once.
        KltDevice device = KltDevice.inRange("BT0002", "74:F0:7D:C9:AC:02", '4', 6, 'B', 0, 120, 48);
        KltDevice.advertise();
        device.outOfRange();
        // saved off the main thread; the main looper must not run meanwhile, so no waitFor here
        for (int i = 0; i < 500 && !"120".equals(KltDbHelper.getInstance().getDeviceById("BT0002").getCurrentDischargeCount()); i++) {
            LockSupport.parkNanos(20000000L);
        }
        assertEquals("120", KltDbHelper.getInstance().getDeviceById("BT0002").getCurrentDischargeCount());
        waitFor("the upload answered", () -> MyInfo.getLastUpdateTime(mMain) != stamp);
        // The upload already under way still carries 100; the later 120 is kept for the next
        // upload, not lost.
        assertEquals(100, serverDevice("BT0002").getCurrent_discharge_count());

        // A second refresh sends the 120.
        tap(mMain.findViewById(R.id.buttonRefresh));
        waitFor("the later count uploaded", () -> serverDevice("BT0002").getCurrent_discharge_count() == 120);
    }

    @Test
    public void aTapWhileTheListIsRedrawnIsIgnored() throws Exception {
        companyHas("BT0001", "");
        start();
        KltDevice.inRange("BT0001", "74:F0:7D:C9:AC:01", '4', 6, 'B', 0, 100, 48);
        waitFor("the device listed", () -> cell(mFree, "BT0001") != null);
        View row = cell(mFree, "BT0001");
        Dialog before = ShadowDialog.getLatestDialog();
        // the regular refresh hands the list over; the tap comes before the next layout
        AdapterNonGroupList adapter = (AdapterNonGroupList) mFree.getAdapter();
        // A copy of the adapter's own data is handed over, so the content stays the same and only
        // the hand-over is exercised.
        adapter.clearAndAdd(new ArrayList<>(adapter.getData()));
        row.findViewById(R.id.linearLayoutCell).performClick();
        row.findViewById(R.id.imageViewRename).performClick();
        // No new dialog means the rename tap was ignored.
        assertEquals(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aResumeWithoutAStopLeavesOneListWorkerAndOneRefreshTimer() throws Exception {
        start();
        // The current worker is kept so the test can see it end after the resume.
        UiUpdateThread worker = UiUpdateThread.getInstance();
        int timers = timerThreads();
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(mMain);
        instrumentation.callActivityOnResume(mMain);
        waitFor("the earlier worker ended", () -> !worker.isAlive());
        // A new worker runs in its place.
        assertTrue(UiUpdateThread.getInstance().isAlive());
        // The Timer thread count returns to its value before the pause, so the resume left one
        // refresh timer running.
        waitFor("one refresh timer", () -> timerThreads() == timers);
    }

    @Test
    public void theSavedUserStartsOnTheMainScreenAfterUploadingWhatWasReceived() throws Exception {
        startAndHearPumpTwo();
        // the app is closed and started again
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // Pause, stop and destroy are called in the order Android uses when the app closes.
        instrumentation.callActivityOnPause(mMain);
        instrumentation.callActivityOnStop(mMain);
        instrumentation.callActivityOnDestroy(mMain);
        // Resetting these classes' static state makes the next launch start as in a new process.
        resetStatics(MyInfo.class);
        resetStatics(BleModule.class);
        // launch() begins from the start screen; with the user saved it ends on the main screen
        // without a login.
        show(follow(launch(), ActivityMain.class));
        waitFor("the named device listed", () -> cell(mNamed, "Pump two") != null);
        // The count heard before the restart reached the server during the new start.
        assertEquals(100, serverDevice("BT0002").getCurrent_discharge_count());
    }

    @Test
    public void moreOpensAndItsLogoutReturnsToTheLoginScreen() throws Exception {
        start();
        ActivityKltMore more = openMore();
        more.findViewById(R.id.relativeLayoutClose).performClick();
        returnFrom(more);
        // Closing More leaves the main screen running.
        assertFalse(mMain.isFinishing());

        more = openMore();
        more.findViewById(R.id.linearLayoutLogout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("More closed", more::isFinishing);
        returnFrom(more);
        // Logging out in More finishes More and, once its result reaches the main screen, moves on
        // to the login screen and finishes the main screen.
        follow(mMain, ActivityLogin.class);
        assertTrue(mMain.isFinishing());
    }

    /**
     * Logs in and hears the named BT0002 once (count 100), in a later second (of real time) than
     * the login, whose sync takes only what came after it.
     */
    private void startAndHearPumpTwo() throws Exception {
        companyHas("BT0002", "Pump two");
        start();
        Thread.sleep(1000);
        KltDevice device = KltDevice.inRange("BT0002", "74:F0:7D:C9:AC:02", '4', 6, 'B', 0, 100, 48);
        waitFor("the device online", () -> online(cell(mNamed, "Pump two")));
        // Out of range afterwards, so the device is heard only this once.
        device.outOfRange();
    }

    /** The running java.util.Timer threads. */
    private static int timerThreads() {
        int count = 0;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // java.util.Timer names its thread "Timer-" followed by a number when no name is
            // given.
            if (thread.getName().startsWith("Timer-")) count++;
        }
        return count;
    }

    private ActivityKltMore openMore() {
        mMain.findViewById(R.id.buttonSetting).performClick();
        // peek leaves the request queued, so returnFrom can take it later; here only its request
        // code is checked.
        assertEquals(1314, shadowOf(mMain).peekNextStartedActivityForResult().requestCode);
        return follow(mMain, ActivityKltMore.class);
    }

    /** Hands More's result back to the main screen, as Android does when More finishes. */
    private void returnFrom(ActivityKltMore more) {
        ShadowActivity.IntentForResult started = shadowOf(mMain).getNextStartedActivityForResult();
        // receiveResult hands More's result code and intent to the main screen's result callback,
        // for the request taken from the queue.
        shadowOf(mMain).receiveResult(started.intent, shadowOf(more).getResultCode(), shadowOf(more).getResultIntent());
    }

    private void typeInRenameDialog(String shown, String name) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.editTextInput);
        // The dialog opens filled with the current title.
        assertEquals(shown, input.getText().toString());
        input.setText(name);
        dialog.findViewById(R.id.buttonConfirm).performClick();
    }

    private void deleteNamed(String name) {
        cell(mNamed, name).performLongClick();
        // The menu's delete asks for a confirmation, which is an androidx AlertDialog.
        pickInDialog(NsLanguageWrapper.getInstance().getStringSet().getP2_device_delete_device());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static String dialogMessage() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Lets posted work on the main looper run before the message view is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private void show(ActivityMain main) {
        mMain = main;
        // Also called after a restart, so the fields point at the lists of the activity in use.
        mFree = mMain.findViewById(R.id.recyclerViewFreeDevice);
        mNamed = mMain.findViewById(R.id.recyclerViewNamedNoGroupDevice);
    }

    private void start() {
        show((ActivityMain) loginFromStart(ADMIN_ID, ADMIN_PW, true));
    }

    /** The device as the register mode of another phone left it on the server: name "" when unnamed. */
    private static void companyHas(String lcId, String name) throws IOException {
        // The stored count is 0, so any later count on the server came from an upload.
        RetrofitSender.getEndPointsKLT().register(ADMIN_ID, "[{\"lcId\":\"" + lcId + "\",\"name\":\"" + name
                + "\",\"type\":\"4\",\"term\":\"6\",\"status\":\"B\",\"currentDischargeCount\":\"0\","
                + "\"refreshDate\":\"2024-01-02 09:00:00\"}]").execute();
    }

    private static KltServerDevice serverDevice(String lcId) {
        try {
            // The register-mode list is searched by device id; null when none matches, and
            // IOException becomes IllegalStateException so waitFor conditions can call this.
            for (KltServerDevice device : RetrofitSender.getEndPointsKLT().getDeviceListAsRegisterMode(ADMIN_ID).execute().body().getLubeList()) {
                if (lcId.equals(device.getLc_id())) return device;
            }
            return null;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The shown cell whose title (name, or serial when unnamed) is the given text. */
    private static View cell(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.textViewDeviceName);
            if (title.contentEquals(name.getText())) return list.getChildAt(i);
        }
        return null;
    }

    private boolean online(View cell) {
        // A missing cell counts as offline; online cells draw the name in black.
        return cell != null && ((TextView) cell.findViewById(R.id.textViewDeviceName)).getCurrentTextColor() == mMain.getColor(R.color.colorBlack);
    }

    private static int background(View view) {
        // The background is read as a plain color, e.g. colorYellowLight when selected.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    private void assertBar(View cell, int percent, int color) {
        View bar = cell.findViewById(R.id.viewProgress);
        // The bar's weight equals the percent and the empty part takes the rest of 100, e.g. 27
        // and 73; the delta 0 makes the float comparison exact.
        assertEquals(percent, ((LinearLayout.LayoutParams) bar.getLayoutParams()).weight, 0);
        assertEquals(100 - percent, ((LinearLayout.LayoutParams) cell.findViewById(R.id.viewEmpty).getLayoutParams()).weight, 0);
        assertEquals(mMain.getColor(color), background(bar));
    }
}
