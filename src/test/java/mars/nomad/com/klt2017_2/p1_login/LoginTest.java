/*
 * Covers login and the start that reuses a saved login. What another phone of the company would do
 * is staged on the stub server through the app's own Retrofit endpoints. The app is then launched
 * and driven to ActivityMain, ActivityRegisterMain or back to ActivityLogin. Checks read the local
 * database and the saved user, and ask the server again through the same client afterwards.
 * Refusals are read from the newest toast, with the count taken before the tap so an older toast
 * is not mistaken for the answer.
 */
package mars.nomad.com.klt2017_2.p1_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import mars.nomad.com.klt2017_2.AppTestBase;
import mars.nomad.com.klt2017_2.R;
import mars.nomad.com.klt2017_2.p2_2_register_main.ActivityRegisterMain;
import mars.nomad.com.klt2017_2.p2_main.ActivityMain;
import mars.nomad.com.klt2017_2.p2_main.Dialog.DialogShareReceive;
import mars.nomad.com.marsinterface.CommonDbManager;
import mars.nomad.com.marsinterface.DBHelper.MyInfoDb;
import mars.nomad.com.marsinterface.DataModel.Klt.KltDeviceDataModel;
import mars.nomad.com.marsinterface.DataModel.Klt.KltGroupDataModel;
import mars.nomad.com.marsinterface.DataModel.Klt.KltScannableDataModel;
import mars.nomad.com.marsinterface.Http.BaseResponseModel;
import mars.nomad.com.marsinterface.Http.KLT.WebEndPointsKLT;
import mars.nomad.com.marsinterface.Http.RetrofitSender;
import mars.nomad.com.marsinterface.Language.BaseLanguage;
import mars.nomad.com.marsinterface.Language.NsLanguageWrapper;
import mars.nomad.com.marsinterface.Util.NSDate;
import mars.nomad.com.marsinterface.Util.Sha256Enc;

import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Call;

public class LoginTest extends AppTestBase {

    private static final String STAFF_ID = "staff@demo.test";
    private static final String STAFF_PW = "staff-password-1";
    private static final String NO_MATCH = "The id does not exist or the password isn't matching.";

    /** What another phone of the company does on the server, through the app's own client. */
    private static <T extends BaseResponseModel> T call(Call<T> call) throws IOException {
        T body = call.execute().body();
        assertEquals("success", body.getMessage());
        return body;
    }

    /** A device as the app sends it: received ("B") at a given time. */
    private static String device(String lcId, String name, String groupKey) {
        // Values are pasted in unescaped, so they must not contain quotes or backslashes. The
        // fixed status and refreshDate give every staged device the same received state and time.
        return "{\"lcId\":\"" + lcId + "\",\"name\":\"" + name + "\",\"groupKey\":\"" + groupKey
                + "\",\"status\":\"B\",\"refreshDate\":\"2024-05-01 09:00:00\"}";
    }

    private static WebEndPointsKLT server() {
        return RetrofitSender.getEndPointsKLT();
    }

    private static BaseLanguage strings() {
        return NsLanguageWrapper.getInstance().getStringSet();
    }

    private static void type(ActivityLogin login, String id, String password) {
        ((EditText) login.findViewById(R.id.editTextId)).setText(id);
        ((EditText) login.findViewById(R.id.editTextPw)).setText(password);
    }

    /** Taps login and returns the toast it ends with. */
    private static String loginRefused(ActivityLogin login, String id, String password) {
        // The count is taken before typing, so the wait ends only on a toast shown after this tap.
        int toasts = ShadowToast.shownToastCount();
        type(login, id, password);
        login.findViewById(R.id.buttonLogin).performClick();
        waitFor("a toast", () -> ShadowToast.shownToastCount() > toasts);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void manageModeLoginSyncsTheCompanysDevicesAndGroupsAndOpensTheMainScreen() throws Exception {
        // The group is created on the server first so its sequence, turned into a string, can be
        // the device's group key.
        int group = call(server().createOrModifyGroup(1, "Line A", "", "", ADMIN_ID)).getGroupSeq();
        call(server().register(ADMIN_ID, "[" + device("KLT-0001", "Pump 1", group + "") + "]"));

        // With true as the third argument, the login ends on ActivityMain with MANAGE saved. With
        // false, in the next test, it ends on ActivityRegisterMain with REGISTER.
        assertTrue(loginFromStart(ADMIN_ID, ADMIN_PW, true) instanceof ActivityMain);
        // The device, group and scannable rows in the local database all come from the sync,
        // matching what was staged above.
        KltDeviceDataModel device = CommonDbManager.getFirstItem(KltDeviceDataModel.class);
        assertEquals("Pump 1", device.getName());
        assertEquals(group + "", device.getGroupKey());
        assertEquals("Line A", CommonDbManager.getFirstItem(KltGroupDataModel.class).getGroupName());
        assertEquals("KLT-0001", CommonDbManager.getFirstItem(KltScannableDataModel.class).getLcId());
        assertEquals("MANAGE", MyInfoDb.getInstance().getMe().getMode());
    }

    @Test
    public void registerModeLoginOpensTheRegisterScreen() {
        assertTrue(loginFromStart(ADMIN_ID, ADMIN_PW, false) instanceof ActivityRegisterMain);
        assertEquals("REGISTER", MyInfoDb.getInstance().getMe().getMode());
    }

    @Test
    public void aShareWaitingAtLoginIsOfferedSavedAndAcknowledged() throws Exception {
        // STAFF_ID shares one device with ADMIN_ID before the app starts, so the share is waiting
        // on the server at login.
        call(server().share(STAFF_ID, ADMIN_ID, "{\"device\":[" + device("KLT-0009", "Shared pump", "") + "],\"group\":[]}", "Demo Staff"));
        ActivityLogin login = follow(launch(), ActivityLogin.class);
        // The fields are filled, and login is sent with the keyboard's done action on the password
        // field rather than the login button.
        type(login, ADMIN_ID, ADMIN_PW);
        ((EditText) login.findViewById(R.id.editTextPw)).onEditorAction(EditorInfo.IME_ACTION_DONE);

        waitFor("the share offer", () -> ShadowDialog.getLatestDialog() instanceof DialogShareReceive);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("Demo Staff shared device data with you.",
                ((TextView) offer.findViewById(R.id.textViewDescription)).getText().toString());
        offer.findViewById(R.id.buttonConfirm).performClick();
        follow(login, ActivityMain.class);
        // The shared device was written to the local database under its lcId.
        assertEquals("Shared pump", DataSupport.where("lcId = ?", "KLT-0009").find(KltDeviceDataModel.class).get(0).getName());
        // A fresh login through the client now returns no cloud data, so the share was
        // acknowledged and no longer waits.
        assertNull(call(server().login(ADMIN_ID, Sha256Enc.getHeshKey(ADMIN_PW), "MANAGE")).getCloud());
    }

    @Test
    public void aShareOrDeviceListThatCannotBeReadEndsTheLoginOnTheLoginScreen() throws Exception {
        // An empty object is shared in place of the device and group lists, so confirming the
        // offer fails to read it.
        call(server().share(STAFF_ID, ADMIN_ID, "{}", "Demo Staff"));
        ActivityLogin login = follow(launch(), ActivityLogin.class);
        type(login, ADMIN_ID, ADMIN_PW);
        login.findViewById(R.id.buttonLogin).performClick();
        waitFor("the share offer", () -> ShadowDialog.getLatestDialog() instanceof DialogShareReceive);
        int toasts = ShadowToast.shownToastCount();
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonConfirm).performClick();
        waitFor("a toast", () -> ShadowToast.shownToastCount() > toasts);

        // a device record the app cannot read makes the company's device list fail
        mServer.add("devices", new HashMap<>(Map.of("company_seq", 1L, "lc_id", "KLT-0001", "item_type", "pump")));
        loginRefused(login, ADMIN_ID, ADMIN_PW);
        // No activity was started, so the refused login leaves the user on the login screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void theNextStartLogsTheSavedUserInAndUploadsWhatChangedSinceTheLastUpload() throws Exception {
        call(server().register(ADMIN_ID, "[" + device("KLT-0001", "Pump 1", "") + "]"));
        loginFromStart(ADMIN_ID, ADMIN_PW, true);
        KltDeviceDataModel device = CommonDbManager.getFirstItem(KltDeviceDataModel.class);
        device.setName("Pump 1 by the river");
        // The refresh date is set 1000 ms after now, so it falls after the first login's upload
        // and counts as changed.
        device.setRefreshDate(NSDate.dateFormatDefault.format(new Date(System.currentTimeMillis() + 1000)));
        device.save();

        // Launching again with the saved user reaches ActivityMain without the login screen and
        // uploads the edit on the way.
        follow(launch(), ActivityMain.class);
        assertEquals("Pump 1 by the river", call(server().getDeviceList(ADMIN_ID)).getLubeList().get(0).getLc_name());
    }

    @Test
    public void aStartWhoseSavedPasswordNoLongerHoldsOpensTheLoginScreenWithTheIdFilledIn() throws Exception {
        loginFromStart(ADMIN_ID, ADMIN_PW, false);
        call(server().sendCode(ADMIN_ID));
        // The password is changed on the server with the code just mailed, hashed with Sha256Enc
        // as the app hashes it, so the saved password no longer matches.
        call(server().changePassword(ADMIN_ID, Sha256Enc.getHeshKey("another-password-2"), mServer.getMailedCode(ADMIN_ID)));

        ActivityLogin login = follow(launch(), ActivityLogin.class);
        // The start's failed login leaves the server's mismatch text in a toast and the saved id
        // in the id field.
        assertEquals(NO_MATCH, ShadowToast.getTextOfLatestToast());
        assertEquals(ADMIN_ID, ((EditText) login.findViewById(R.id.editTextId)).getText().toString());
    }

    @Test
    public void loginRefusesEmptyFieldsAWrongPasswordAndAModeTheAccountMayNotUse() {
        ActivityLogin login = follow(launch(), ActivityLogin.class);
        assertEquals(strings().getP1_login_invalid_user_id(), loginRefused(login, "", ADMIN_PW));
        assertEquals(strings().getP1_login_invalid_user_password(), loginRefused(login, ADMIN_ID, ""));
        assertEquals(NO_MATCH, loginRefused(login, ADMIN_ID, "wrong-password"));

        // Switching the login screen to register mode makes the staff account's otherwise valid
        // credentials be refused for that mode.
        login.findViewById(R.id.textViewMode).performClick();
        pickInDialog(strings().getP1218_mode_register());
        assertEquals(strings().getP1218_cannot_login_to_mode(), loginRefused(login, STAFF_ID, STAFF_PW));
        // None of the refused logins saved a user.
        assertNull(MyInfoDb.getInstance().getMe());
    }
}
