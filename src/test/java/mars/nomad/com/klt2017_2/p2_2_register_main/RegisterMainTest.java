/*
 * Drives the register screen reached by a login in register mode, with simulated devices in range
 * and a second account made straight at the server. Each test seeds devices, opens the screen
 * through open(), acts through clicks and long-presses, and reads the list back through rows(),
 * which lays the RecyclerView out tall enough to bind every position. Work that rebuilds the list
 * runs after a scan and server calls, so each such action is followed by waitForList with the
 * adapter captured just before it. Registered rows have view type 1 and unregistered ones 0, and
 * the first registered row carries the "Registered (n)" header.
 */
package mars.nomad.com.klt2017_2.p2_2_register_main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import mars.nomad.com.klt2017_2.AppTestBase;
import mars.nomad.com.klt2017_2.Ble.Util.ByteWriter;
import mars.nomad.com.klt2017_2.R;
import mars.nomad.com.klt2017_2.p1_login.ActivityLogin;
import mars.nomad.com.marsinterface.DBHelper.MyInfoDb;
import mars.nomad.com.marsinterface.Http.RetrofitSender;
import mars.nomad.com.marsinterface.Util.Sha256Enc;
import mars.nomad.com.stubs.device.KltDevice;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class RegisterMainTest extends AppTestBase {

    @Test
    public void theScanListsTheDevicesInRangeAndRefreshScansAgain() {
        // The devices come in range out of name order, yet the list shows them in name order.
        device("BTC0002", 2);
        device("BTC0001", 1);
        ActivityRegisterMain screen = open();
        assertEquals("[BTC0001, BTC0002]", names(screen).toString());

        device("BTC0003", 3);
        // The adapter is captured before the click because waitForList returns only once a
        // different adapter is in place; the old one would otherwise end the wait at once.
        RecyclerView.Adapter<?> before = list(screen).getAdapter();
        screen.findViewById(R.id.buttonRefresh).performClick();
        waitForList(screen, before);
        assertEquals("[BTC0001, BTC0002, BTC0003]", names(screen).toString());
    }

    @Test
    public void selectAllAndRegisterPutsTheDevicesUnderRegistered() {
        device("BTC0001", 1);
        device("BTC0002", 2);
        ActivityRegisterMain screen = open();
        screen.findViewById(R.id.linearLayoutSelectAll).performClick();
        RecyclerView.Adapter<?> before = list(screen).getAdapter();
        screen.findViewById(R.id.linearLayoutRegister).performClick();
        waitForList(screen, before);
        // No alert means no failure report; in aRefusedRegistrationIsReported a refused device
        // brings one up.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Both devices now sit under the header in row 0, and view type 1 marks each of them as
        // registered.
        assertEquals("Registered (2)", text(rows(screen).get(0), R.id.textViewGroupName));
        assertEquals(1, list(screen).getAdapter().getItemViewType(0));
        assertEquals(1, list(screen).getAdapter().getItemViewType(1));
    }

    @Test
    public void longPressRemovesARegisteredDevice() throws Exception {
        device("BTC0001", 1);
        // Registering at the server before the screen opens makes BTC0001 arrive already
        // registered.
        register(ADMIN_ID, "BTC0001");
        ActivityRegisterMain screen = open();
        assertEquals(1, list(screen).getAdapter().getItemViewType(0));
        RecyclerView.Adapter<?> before = list(screen).getAdapter();
        rows(screen).get(0).findViewById(R.id.linearLayoutCell).performLongClick();
        // The long-press asks for confirmation, and the positive button carries out the removal.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForList(screen, before);
        assertEquals(0, list(screen).getAdapter().getItemViewType(0));
        // The device stays listed, now as unregistered, because it is still in range.
        assertEquals("[BTC0001]", names(screen).toString());
    }

    @Test
    public void findSendsTheFindCommandToTheDevice() {
        KltDevice device = device("BTC0001", 1);
        ActivityRegisterMain screen = open();
        rows(screen).get(0).findViewById(R.id.relativeLayoutRight).performClick();
        // The command reaches the device asynchronously, so the test waits until the device has
        // received something before comparing the bytes.
        waitFor("the find command", () -> !device.getReceivedCommands().isEmpty());
        assertArrayEquals(ByteWriter.getFindCommand(), device.getReceivedCommands().get(0));
    }

    @Test
    public void logoutReturnsToTheLoginScreen() {
        ActivityRegisterMain screen = open();
        // The logout confirmation is an androidx AlertDialog, not an android.app one, so it is
        // fetched through ShadowDialog and cast rather than through ShadowAlertDialog.
        screen.findViewById(R.id.relativeLayoutLogout).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        follow(screen, ActivityLogin.class);
        assertTrue(screen.isFinishing());
        // Logging out also clears the stored user.
        assertNull(MyInfoDb.getInstance().getMe());
    }

    @Test
    public void devicesRegisteredElsewhereAreKeptOut() throws Exception {
        device("BTC0001", 1);
        device("BTC0003", 3);
        // BTC0003 is in range but registered under another account, so the register screen leaves
        // it out.
        otherCompanyRegisters("BTC0003");
        ActivityRegisterMain screen = open();
        assertEquals("[BTC0001]", names(screen).toString());
    }

    @Test
    public void unregisteredComeFirstThenRegisteredUnderTheirHeaderWithOfflineGrey() throws Exception {
        device("BTC0002", 2);
        device("BTC0003", 3);
        // BTC0009 is registered but never in range, so it is listed as an offline registered
        // device.
        register(ADMIN_ID, "BTC0009", "BTC0002");
        ActivityRegisterMain screen = open();
        // Unregistered devices come first; the registered ones follow in name order, not in the
        // order they were sent to the server.
        assertEquals("[BTC0003, BTC0002, BTC0009]", names(screen).toString());
        List<View> rows = rows(screen);
        assertEquals("Registered (2)", text(rows.get(1), R.id.textViewGroupName));
        // Only the first registered row shows the group header; later registered rows hide it.
        assertEquals(View.GONE, rows.get(2).findViewById(R.id.linearLayoutGroupCell).getVisibility());
        // The in-range registered device is drawn black, the out-of-range one light grey.
        assertEquals(color(screen, R.color.colorBlack), textColor(rows.get(1)));
        assertEquals(color(screen, R.color.colorGreyLight), textColor(rows.get(2)));

        rows.get(1).findViewById(R.id.relativeLayoutExpand).performClick();
        // The rows are read again after the tap so the views checked are the ones bound after the
        // collapse.
        rows = rows(screen);
        // Collapsing hides the cells of every registered row, including the header row's own cell.
        assertEquals(View.GONE, rows.get(1).findViewById(R.id.linearLayoutCell).getVisibility());
        assertEquals(View.GONE, rows.get(2).findViewById(R.id.linearLayoutCell).getVisibility());
    }

    @Test
    public void aRefusedRegistrationIsReported() throws Exception {
        device("BTC0001", 1);
        device("BTC0002", 2);
        ActivityRegisterMain screen = open();
        // The other account takes BTC0002 after the scan, so the screen still offers it and the
        // server refuses it on submit.
        otherCompanyRegisters("BTC0002");
        screen.findViewById(R.id.linearLayoutSelectAll).performClick();
        RecyclerView.Adapter<?> before = list(screen).getAdapter();
        screen.findViewById(R.id.linearLayoutRegister).performClick();
        waitForList(screen, before);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        // The report gives the count of successes and names the refused device.
        assertEquals("Registration successful :1\nRegistration failed : BTC0002",
                shadowOf(alert).getMessage().toString());
        // In the rebuilt list BTC0002 is gone, as for any device registered elsewhere, and BTC0001
        // stays.
        assertEquals("[BTC0001]", names(screen).toString());
    }

    private static KltDevice device(String name, int n) {
        // n sets the last address character, e.g. n = 1 gives "74:F0:7D:C9:AC:F1", so each device
        // here has its own address; the other arguments are the same for every device.
        return KltDevice.inRange(name, "74:F0:7D:C9:AC:F" + n, '1', 6, '0', 0, 0, 0);
    }

    private ActivityRegisterMain open() {
        // With false the login ends on the register screen, which the cast relies on; null as the
        // earlier adapter lets any first adapter end the wait.
        ActivityRegisterMain screen = (ActivityRegisterMain) loginFromStart(ADMIN_ID, ADMIN_PW, false);
        waitForList(screen, null);
        return screen;
    }

    /** Registers devices for a user straight at the server, as another phone would. */
    private static void register(String userId, String... lcIds) throws Exception {
        StringBuilder json = new StringBuilder();
        for (String lcId : lcIds) {
            // For "A", "B" this builds [{"lcId":"A"},{"lcId":"B"}]: the first element opens the
            // bracket, each later one is preceded by a comma, and the closing bracket is added at
            // the call.
            json.append(json.length() == 0 ? "[" : ",").append("{\"lcId\":\"").append(lcId).append("\"}");
        }
        // execute() sends the request synchronously on the test thread.
        RetrofitSender.getEndPointsKLT().register(userId, json + "]").execute();
    }

    private static void otherCompanyRegisters(String lcId) throws Exception {
        // Makes a second account, its password passed through Sha256Enc.getHeshKey, then registers
        // the device under it so the device belongs to someone else.
        RetrofitSender.getEndPointsKLT().join("Other Plant", "Korea", "", "other@demo.test",
                Sha256Enc.getHeshKey("other-password-1"), "", "", "", "US").execute();
        register("other@demo.test", lcId);
    }

    private static RecyclerView list(ActivityRegisterMain screen) {
        return screen.findViewById(R.id.recyclerView);
    }

    /** Waits until the scan and the server calls have given the list a new adapter. */
    private static void waitForList(ActivityRegisterMain screen, RecyclerView.Adapter<?> before) {
        View loading = screen.findViewById(R.id.relativeLayoutLoading);
        // The loading overlay must also be hidden, so the wait does not end while the screen is
        // still busy.
        waitFor("the device list", () -> list(screen).getAdapter() != null
                && list(screen).getAdapter() != before && loading.getVisibility() != View.VISIBLE);
    }

    private static List<View> rows(ActivityRegisterMain screen) {
        RecyclerView list = list(screen);
        // The fixed 480 by 4000 size is tall enough to bind every row of these short lists;
        // findViewHolderForAdapterPosition gives null for a position that was not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.add(list.findViewHolderForAdapterPosition(i).itemView);
        }
        return rows;
    }

    private static List<String> names(ActivityRegisterMain screen) {
        List<String> names = new ArrayList<>();
        for (View row : rows(screen)) {
            // Each row's device name, in adapter order.
            names.add(text(row, R.id.textViewDeviceName));
        }
        return names;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int textColor(View row) {
        return ((TextView) row.findViewById(R.id.textViewDeviceName)).getCurrentTextColor();
    }

    private static int color(ActivityRegisterMain screen, int id) {
        return screen.getResources().getColor(id);
    }
}
