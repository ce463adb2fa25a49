/*
 * Tests group handling on the main screen: making a group from selected devices, adding to one,
 * the header's long-press menu, refused selections, and the password a staff login must give for a
 * device in a locked group. Devices and groups are put on the server before login through the
 * app's own client, start() logs in and keeps the grouped list and the named ungrouped list, and
 * each check either waits on the UI or reads the server back through call(), which fails the test
 * unless the answer says "success". row, call, server and strings are package-level statics, and
 * InspectionAlarmTest imports them.
 */
package mars.nomad.com.klt2017_2.p2_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.List;

import mars.nomad.com.klt2017_2.AppTestBase;
import mars.nomad.com.klt2017_2.R;
import mars.nomad.com.klt2017_2.p2_main.Dialog.DialogAskPassword;
import mars.nomad.com.klt2017_2.p3_klt_detail.ActivityKltDetail;
import mars.nomad.com.marsinterface.DataModel.Klt.KltServerGroupDataModel;
import mars.nomad.com.marsinterface.Http.BaseResponseModel;
import mars.nomad.com.marsinterface.Http.KLT.KltServerDevice;
import mars.nomad.com.marsinterface.Http.KLT.WebEndPointsKLT;
import mars.nomad.com.marsinterface.Http.RetrofitSender;
import mars.nomad.com.marsinterface.Language.BaseLanguage;
import mars.nomad.com.marsinterface.Language.NsLanguageWrapper;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Call;

/** Groups on the main screen: create, add to, the header's menu, the refusals and the password ask. */
public class GroupTest extends AppTestBase {

    /**
     * Set by start(); the tests read both lists through header() and cell().
     */
    private ActivityMain mMain;
    private RecyclerView mGroups, mNamed;

    @Test
    public void selectedDevicesMakeANewLockedGroupAndJoinAnExistingOne() throws Exception {
        register("KLT-0001", "Pump 1", "");
        register("KLT-0002", "Pump 2", "");
        register("KLT-0003", "Pump 3", "");
        start(ADMIN_ID, ADMIN_PW);
        // Pump 3 showing means the named list has received all three registered devices.
        waitFor("three devices", () -> cell(mNamed, "Pump 3") != null);
        cell(mNamed, "Pump 1").findViewById(R.id.linearLayoutCell).performClick();
        cell(mNamed, "Pump 2").findViewById(R.id.linearLayoutCell).performClick();
        // With two ungrouped devices selected, the add button opens the new-group dialog, which
        // takes a name and the password twice.
        mMain.findViewById(R.id.linearLayoutAddNewGroup).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editTextInput)).setText("Line A");
        ((EditText) dialog.findViewById(R.id.editTextInputPw1)).setText("1234");
        ((EditText) dialog.findViewById(R.id.editTextInputPw2)).setText("1234");
        dialog.findViewById(R.id.buttonConfirm).performClick();
        waitFor("the new group", () -> header("Line A (2)") != null);
        // A group made with a password shows the lock icon on its header.
        assertEquals(View.VISIBLE, header("Line A (2)").findViewById(R.id.imageViewLocked).getVisibility());
        // Only one group exists on the server, so index 0 is the one just made; its password is
        // stored as typed.
        KltServerGroupDataModel group = serverGroups().get(0);
        assertEquals("1234", group.getPassword());

        // Selecting the existing header together with an ungrouped device makes the same button
        // add the device to that group instead of making a new one.
        header("Line A (2)").findViewById(R.id.linearLayoutCell).performClick();
        cell(mNamed, "Pump 3").findViewById(R.id.linearLayoutCell).performClick();
        mMain.findViewById(R.id.linearLayoutAddNewGroup).performClick();
        waitFor("the third device in the group", () -> header("Line A (3)") != null && cell(mNamed, "Pump 3") == null);
        // Every device of the account now has the group's sequence number, as text, as its group
        // key.
        for (KltServerDevice device : call(server().getDeviceList(ADMIN_ID)).getLubeList()) {
            assertEquals(group.getGroup_seq() + "", device.getGroup_key());
        }
    }

    @Test
    public void theGroupMenuRenamesChangesAndResetsThePasswordExpandsReleasesAndDeletes() throws Exception {
        int group = group("Line B", "1234");
        register("KLT-0001", "Pump 1", group + "");
        start(ADMIN_ID, ADMIN_PW);
        waitFor("the group", () -> header("Line B (1)") != null);

        // Renaming goes through the header menu and a single-field dialog.
        groupMenu("Line B (1)", strings().getP2_group_change_name());
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.editTextInput)).setText("Line C");
        name.findViewById(R.id.buttonConfirm).performClick();
        waitFor("the new name", () -> header("Line C (1)") != null);
        assertEquals("Line C", serverGroups().get(0).getGroup_name());

        // Changing the password takes the current one and the new one twice.
        groupMenu("Line C (1)", strings().getP1219_grp_menu_change_pw());
        Dialog password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.editTextCurrentPw)).setText("1234");
        ((EditText) password.findViewById(R.id.editTextInputPw1)).setText("5678");
        ((EditText) password.findViewById(R.id.editTextInputPw2)).setText("5678");
        password.findViewById(R.id.buttonConfirm).performClick();
        waitFor("the new password", () -> "5678".equals(serverGroups().get(0).getPassword()));

        // Resetting stores an empty password and hides the lock icon.
        groupMenu("Line C (1)", strings().getP1219_grp_menu_reset_pw());
        waitFor("no password", () -> "".equals(serverGroups().get(0).getPassword())
                && header("Line C (1)").findViewById(R.id.imageViewLocked).getVisibility() == View.GONE);

        // the list is redrawn from the saved groups now and then: the group stays as it was left
        header("Line C (1)").findViewById(R.id.relativeLayoutExpand).performClick();
        // The expand control toggles: the first tap shows the group's devices in the grouped list,
        // the second hides them.
        waitFor("the group open", () -> cell(mGroups, "Pump 1") != null);
        header("Line C (1)").findViewById(R.id.relativeLayoutExpand).performClick();
        waitFor("the group closed", () -> cell(mGroups, "Pump 1") == null);

        // Releasing the devices keeps the group, now counting 0, returns Pump 1 to the named list
        // and clears its group key on the server.
        groupMenu("Line C (1)", strings().getP2_group_delete_devices());
        waitFor("the device out of the group", () -> header("Line C (0)") != null && cell(mNamed, "Pump 1") != null);
        assertEquals("", call(server().getDeviceList(ADMIN_ID)).getLubeList().get(0).getGroup_key());

        groupMenu("Line C (0)", strings().getP2_group_delete_group());
        // Deleting the group removes its header, leaving the grouped list empty, and the server
        // holds no group.
        waitFor("no group", () -> mGroups.getChildCount() == 0);
        assertTrue(serverGroups().isEmpty());
    }

    @Test
    public void noGroupIsMadeWithAGroupedDeviceOrFromSeveralGroups() throws Exception {
        // Line A gets Pump 1 while Line B stays empty, so its header reads "(0)".
        int group = group("Line A", "");
        group("Line B", "");
        register("KLT-0001", "Pump 1", group + "");
        register("KLT-0002", "Pump 2", "");
        start(ADMIN_ID, ADMIN_PW);
        waitFor("two groups and a device", () -> header("Line B (0)") != null && cell(mNamed, "Pump 2") != null);
        // The group is opened so Pump 1's cell is on screen and can be selected.
        header("Line A (1)").findViewById(R.id.relativeLayoutExpand).performClick();
        waitFor("the group open", () -> cell(mGroups, "Pump 1") != null);

        View grouped = cell(mGroups, "Pump 1").findViewById(R.id.linearLayoutCell);
        grouped.performClick();
        cell(mNamed, "Pump 2").findViewById(R.id.linearLayoutCell).performClick();
        mMain.findViewById(R.id.linearLayoutAddNewGroup).performClick();
        // A grouped device selected with an ungrouped one is refused with a toast and no group is
        // made.
        assertEquals(strings().getP1219_cannot_create_group_with_grouped_device(), ShadowToast.getTextOfLatestToast());

        // Tapping the grouped device again deselects it before the two group headers are selected.
        grouped.performClick();
        header("Line A (1)").findViewById(R.id.linearLayoutCell).performClick();
        header("Line B (0)").findViewById(R.id.linearLayoutCell).performClick();
        mMain.findViewById(R.id.linearLayoutAddNewGroup).performClick();
        assertEquals(strings().getP2_main_cannot_select_multiple_group(), ShadowToast.getTextOfLatestToast());
        // Neither refusal changed the server: there are still two groups and the second listed
        // device still has no group key.
        assertEquals(2, serverGroups().size());
        assertEquals("", call(server().getDeviceList(ADMIN_ID)).getLubeList().get(1).getGroup_key());
    }

    @Test
    public void staffOpenAnotherUsersLockedGroupsDeviceOnlyWithItsPassword() throws Exception {
        int group = group("Line B", "ab12");
        register("KLT-0001", "Pump 1", group + "");
        // The staff account did not make the group, so opening a device in it asks for the group's
        // password.
        start("staff@demo.test", "staff-password-1");
        waitFor("the group", () -> header("Line B (1)") != null);
        header("Line B (1)").findViewById(R.id.relativeLayoutExpand).performClick();
        waitFor("the group open", () -> cell(mGroups, "Pump 1") != null);
        cell(mGroups, "Pump 1").findViewById(R.id.relativeLayoutGoDetail).performClick();

        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof DialogAskPassword);
        // the password in other letter case is not the password
        ((EditText) ask.findViewById(R.id.editTextCurrentPw)).setText("AB12");
        // The wrong password brings a toast and starts nothing.
        ask.findViewById(R.id.buttonConfirm).performClick();
        assertEquals(strings().getP1219_grp_pw_change_current_not_correct(), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(mMain).peekNextStartedActivity());

        ((EditText) ask.findViewById(R.id.editTextCurrentPw)).setText("ab12");
        ask.findViewById(R.id.buttonConfirm).performClick();
        // The right one starts the detail screen with the device's id as the "lcId" extra.
        Intent detail = shadowOf(mMain).getNextStartedActivity();
        assertEquals(ActivityKltDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals("KLT-0001", detail.getStringExtra("lcId"));
    }

    private void start(String id, String password) {
        // With true the login ends on the main screen, which the cast relies on.
        mMain = (ActivityMain) loginFromStart(id, password, true);
        mGroups = mMain.findViewById(R.id.recyclerViewGroupedDevice);
        mNamed = mMain.findViewById(R.id.recyclerViewNamedNoGroupDevice);
    }

    /** Long-presses the group's header and picks the menu entry. */
    private void groupMenu(String header, String entry) {
        // The long-press goes on the header row's cell, which opens the group menu.
        header(header).findViewById(R.id.linearLayoutCell).performLongClick();
        pickInDialog(entry);
    }

    /** The shown header that reads "name (count)". */
    private View header(String text) {
        // The whole text must match, so "Line A (2)" is not found once the group counts 3.
        return row(mGroups, R.id.textViewGroupName, text);
    }

    /** The shown device row with the given name. */
    private static View cell(RecyclerView list, String name) {
        return row(list, R.id.textViewDeviceName, name);
    }

    /** The shown row of the list whose view of the given id shows the text. */
    static View row(RecyclerView list, int id, String text) {
        // Only rows attached to the RecyclerView are searched, so a row off screen or not yet laid
        // out gives null, as does no match; contentEquals compares the shown CharSequence without
        // building a String.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(id);
            if (view != null && text.contentEquals(view.getText())) return list.getChildAt(i);
        }
        return null;
    }

    /** What another phone of the company does on the server, through the app's own client. */
    static <T extends BaseResponseModel> T call(Call<T> call) throws IOException {
        // execute() runs the request on the calling thread; a Retrofit error response has a null
        // body, which ends the test at getMessage().
        T body = call.execute().body();
        assertEquals("success", body.getMessage());
        return body;
    }

    static WebEndPointsKLT server() {
        return RetrofitSender.getEndPointsKLT();
    }

    static BaseLanguage strings() {
        return NsLanguageWrapper.getInstance().getStringSet();
    }

    /** A named device of the company, received at a past time. */
    static void register(String lcId, String name, String groupKey) throws IOException {
        // Builds a one-device JSON array; an empty groupKey leaves the device ungrouped, and a
        // group's sequence number as text puts it in that group.
        call(server().register(ADMIN_ID, "[{\"lcId\":\"" + lcId + "\",\"name\":\"" + name + "\",\"groupKey\":\""
                + groupKey + "\",\"status\":\"B\",\"refreshDate\":\"2024-05-01 09:00:00\"}]"));
    }

    private static int group(String name, String password) throws IOException {
        // The returned sequence number is what register takes, as text, for groupKey.
        return call(server().createOrModifyGroup(1, name, password, "", ADMIN_ID)).getGroupSeq();
    }

    private static List<KltServerGroupDataModel> serverGroups() {
        try {
            // Groups come with the device list; IOException becomes AssertionError so callers,
            // waitFor conditions among them, need not handle it.
            return call(server().getDeviceList(ADMIN_ID)).getGroupList();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
