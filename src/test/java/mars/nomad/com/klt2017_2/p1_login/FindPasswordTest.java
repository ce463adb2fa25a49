/*
 * Drives the password reset reached from the login screen. An id is sent for a mailed code, and
 * the code read back from the stub server unlocks the password fields; the new password then logs
 * in. Helpers open the screen, type into fields by view id, and tap the find button for the alert
 * it raises, returning that alert's message.
 */
package mars.nomad.com.klt2017_2.p1_login;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import mars.nomad.com.klt2017_2.AppTestBase;
import mars.nomad.com.klt2017_2.R;
import mars.nomad.com.klt2017_2.p2_main.ActivityMain;
import mars.nomad.com.marsinterface.Language.BaseLanguage;
import mars.nomad.com.marsinterface.Language.NsLanguageWrapper;

import org.junit.Test;

public class FindPasswordTest extends AppTestBase {

    private static BaseLanguage strings() {
        return NsLanguageWrapper.getInstance().getStringSet();
    }

    private static void type(ActivityFindPassword find, int id, String text) {
        ((EditText) find.findViewById(id)).setText(text);
    }

    private ActivityFindPassword openFindPassword(ActivityLogin login) {
        login.findViewById(R.id.frameLayoutForgotPassword).performClick();
        return follow(login, ActivityFindPassword.class);
    }

    /**
     * Dismisses the alert before returning its text, so no alert from this step stays open when
     * the next tap is made.
     */
    private static String answer(ActivityFindPassword find) {
        AlertDialog alert = tapForAlert(find.findViewById(R.id.buttonFindPw));
        alert.dismiss();
        return messageOf(alert);
    }

    @Test
    public void aMailedCodeSetsANewPasswordThatThenLogsIn() {
        ActivityLogin login = follow(launch(), ActivityLogin.class);
        ActivityFindPassword find = openFindPassword(login);
        type(find, R.id.editTextEmail, ADMIN_ID);
        // An id the server knows gets the code-sent message and reveals the code row.
        assertEquals(strings().getP0722_find_pw_code_sent(), answer(find));
        assertEquals(View.VISIBLE, find.findViewById(R.id.linearLayoutCode).getVisibility());

        // The code is read from mServer's record of what it mailed. This tap raises no alert and
        // opens the password fields.
        type(find, R.id.editTextCode, mServer.getMailedCode(ADMIN_ID));
        tap(find.findViewById(R.id.buttonFindPw));
        type(find, R.id.editTextPassword, "renewed-password-7");
        type(find, R.id.editTextPasswordConfirm, "renewed-password-7");
        AlertDialog done = tapForAlert(find.findViewById(R.id.buttonFindPw));
        assertEquals(strings().getP0722_find_pw_success(), messageOf(done));
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the success alert closes the reset screen, and the login screen still held
        // here is then used with the new password.
        waitFor("the screen to close", find::isFinishing);

        ((EditText) login.findViewById(R.id.editTextId)).setText(ADMIN_ID);
        ((EditText) login.findViewById(R.id.editTextPw)).setText("renewed-password-7");
        login.findViewById(R.id.buttonLogin).performClick();
        follow(login, ActivityMain.class);
    }

    @Test
    public void theResetRefusesAnEmptyOrUnknownIdAWrongCodeAndUnequalPasswords() {
        ActivityFindPassword find = openFindPassword(follow(launch(), ActivityLogin.class));
        assertEquals(strings().getP0722_find_pw_no_email(), answer(find));
        type(find, R.id.editTextEmail, "nobody@demo.test");
        assertEquals(strings().getP0722_find_pw_code_sent_failed(), answer(find));
        type(find, R.id.editTextEmail, ADMIN_ID);
        // A valid id is sent once more so the server holds a mailed code for the checks that
        // follow; the message is not checked.
        answer(find);

        String code = mServer.getMailedCode(ADMIN_ID);
        // Picks a code that surely differs from the real one: 000000, or 000001 when the real code
        // happens to be 000000.
        type(find, R.id.editTextCode, code.equals("000000") ? "000001" : "000000");
        assertEquals(strings().getP0722_find_pw_wrong_code(), answer(find));
        // A wrong code keeps the password fields hidden.
        assertEquals(View.GONE, find.findViewById(R.id.linearLayoutPassword).getVisibility());
        type(find, R.id.editTextCode, code);
        type(find, R.id.editTextPassword, "renewed-password-7");
        type(find, R.id.editTextPasswordConfirm, "renewed-password-8");
        tap(find.findViewById(R.id.buttonFindPw));
        assertEquals(View.VISIBLE, find.findViewById(R.id.linearLayoutPassword).getVisibility());
        assertEquals(strings().getP1219_grp_pw_not_match(), answer(find));
        // A confirmation differing only in the case of its first letter is still a mismatch, so
        // the comparison is case-sensitive.
        type(find, R.id.editTextPasswordConfirm, "Renewed-password-7");
        assertEquals(strings().getP1219_grp_pw_not_match(), answer(find));
    }
}
