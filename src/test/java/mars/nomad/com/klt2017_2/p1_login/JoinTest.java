/*
 * Drives company sign-up from the login screen through ActivityJoin. The first test fills every
 * field, picks country and language from list dialogs and joins. It then logs in with the new
 * account and finds the German string set active. The second test fills the form field by field
 * and checks which refusal each missing or bad value gives, which pins the order of the form's
 * checks. Refusals are read from the alert the join button raises, and that alert is dismissed
 * before its message is returned.
 */
package mars.nomad.com.klt2017_2.p1_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import mars.nomad.com.klt2017_2.AppTestBase;
import mars.nomad.com.klt2017_2.R;
import mars.nomad.com.klt2017_2.p2_main.ActivityMain;
import mars.nomad.com.marsinterface.Dialog.CommonGenericDialog;
import mars.nomad.com.marsinterface.Language.BaseLanguage;
import mars.nomad.com.marsinterface.Language.NsGermen;
import mars.nomad.com.marsinterface.Language.NsLanguageWrapper;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class JoinTest extends AppTestBase {

    private static BaseLanguage strings() {
        return NsLanguageWrapper.getInstance().getStringSet();
    }

    private static void type(ActivityJoin join, int id, String text) {
        ((EditText) join.findViewById(id)).setText(text);
    }

    /**
     * Tapping the country field opens a list dialog. The pick waits until the latest dialog is
     * that list and showing, so pickInDialog does not act on an earlier dialog.
     */
    private static void pickCountry(ActivityJoin join, String country) {
        join.findViewById(R.id.textViewNationInput).performClick();
        waitFor("the country list", () -> ShadowDialog.getLatestDialog() instanceof CommonGenericDialog
                && ShadowDialog.getLatestDialog().isShowing());
        pickInDialog(country);
    }

    private static String joinRefused(ActivityJoin join) {
        AlertDialog alert = tapForAlert(join.findViewById(R.id.buttonJoin));
        alert.dismiss();
        return messageOf(alert);
    }

    private ActivityJoin openJoin(ActivityLogin login) {
        login.findViewById(R.id.frameLayoutJoin).performClick();
        return follow(login, ActivityJoin.class);
    }

    @Test
    public void aCompanyJoinsAndItsAdministratorLogsIn() {
        ActivityLogin login = follow(launch(), ActivityLogin.class);
        ActivityJoin join = openJoin(login);
        type(join, R.id.editTextCompanyName, "River Works");
        type(join, R.id.editTextEmail, "owner@river.test");
        type(join, R.id.editTextPassword, "river-password-1");
        type(join, R.id.editTextPasswordConfirm, "river-password-1");
        type(join, R.id.editTextAddress, "2 River Road");
        type(join, R.id.editTextPhone, "010-0000-0001");
        // Germany and Deutsche are chosen so the final check on the string set can tell that the
        // language picked at join took effect.
        pickCountry(join, "Germany");
        join.findViewById(R.id.textViewLanguageInput).performClick();
        pickInDialog("Deutsche");
        // Saying there is no recommender id hides its field, as checked below.
        join.findViewById(R.id.linearLayoutDontHaveId).performClick();
        join.findViewById(R.id.linearLayoutAgreeTerm).performClick();
        assertEquals("Germany", ((TextView) join.findViewById(R.id.textViewNationInput)).getText().toString());
        assertEquals(View.GONE, join.findViewById(R.id.editTextRecId).getVisibility());

        AlertDialog done = tapForAlert(join.findViewById(R.id.buttonJoin));
        assertEquals(strings().getP0722_join_success(), messageOf(done));
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the success alert closes ActivityJoin and leaves the login screen opened
        // earlier to log in with.
        waitFor("the screen to close", join::isFinishing);

        ((EditText) login.findViewById(R.id.editTextId)).setText("owner@river.test");
        ((EditText) login.findViewById(R.id.editTextPw)).setText("river-password-1");
        login.findViewById(R.id.buttonLogin).performClick();
        follow(login, ActivityMain.class);
        // After login, the app's strings come from the German set, the language chosen at join.
        assertTrue(strings() instanceof NsGermen);
    }

    @Test
    public void joinChecksTheFormInOrderAndRefusesAnIdThatExists() {
        ActivityJoin join = openJoin(follow(launch(), ActivityLogin.class));
        // With nothing typed, the company name is refused first.
        assertEquals(strings().getP0722_join_no_company(), joinRefused(join));
        type(join, R.id.editTextCompanyName, "River Works");
        // The value owner is refused as not an email address.
        type(join, R.id.editTextEmail, "owner");
        assertEquals(strings().getP0722_join_not_an_email(), joinRefused(join));
        type(join, R.id.editTextEmail, ADMIN_ID);
        type(join, R.id.editTextPassword, "short-pw");
        // short-pw, eight characters long, is refused with a message containing 14. Only that
        // number is checked, not the full wording.
        assertTrue(joinRefused(join).contains("14"));
        // long enough, but of one kind of character only
        type(join, R.id.editTextPassword, "riverpasswordone");
        assertTrue(joinRefused(join).contains("14"));
        type(join, R.id.editTextPassword, "river-password-1");
        type(join, R.id.editTextPasswordConfirm, "river-password-2");
        assertEquals(strings().getP1219_grp_pw_not_match(), joinRefused(join));
        // A confirmation differing only in the case of its first letter still counts as a
        // mismatch.
        type(join, R.id.editTextPasswordConfirm, "River-password-1");
        assertEquals(strings().getP1219_grp_pw_not_match(), joinRefused(join));
        type(join, R.id.editTextPasswordConfirm, "river-password-1");
        type(join, R.id.editTextAddress, "2 River Road");
        type(join, R.id.editTextPhone, "010-0000-0001");
        // Choosing to have a recommender shows editTextRecId and makes it required.
        join.findViewById(R.id.linearLayoutHasId).performClick();
        assertEquals(View.VISIBLE, join.findViewById(R.id.editTextRecId).getVisibility());
        assertEquals(strings().getP0722_join_no_rec_id(), joinRefused(join));
        type(join, R.id.editTextRecId, "sales01");
        assertEquals(strings().getP0722_join_no_nation(), joinRefused(join));
        pickCountry(join, "Korea");
        assertEquals(strings().getP0722_join_no_language(), joinRefused(join));
        join.findViewById(R.id.textViewLanguageInput).performClick();
        pickInDialog("English");
        join.findViewById(R.id.linearLayoutAgreeTerm).performClick();
        // Agreeing and then disagreeing leaves the last choice, disagree, in force.
        join.findViewById(R.id.linearLayoutDontAgreeTerm).performClick();
        assertEquals(strings().getP0722_join_no_term(), joinRefused(join));
        join.findViewById(R.id.linearLayoutAgreeTerm).performClick();
        // Once every field is valid, ADMIN_ID, an id the server already holds, is refused with
        // company_reg_err_07.
        assertEquals(strings().getP0722_company_reg_err_07(), joinRefused(join));
    }
}
