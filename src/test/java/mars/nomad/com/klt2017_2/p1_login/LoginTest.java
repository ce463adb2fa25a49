package mars.nomad.com.klt2017_2.p1_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import mars.nomad.com.klt2017_2.AppTestBase;
import mars.nomad.com.klt2017_2.p2_2_register_main.ActivityRegisterMain;
import mars.nomad.com.klt2017_2.p2_main.ActivityMain;

import org.junit.Test;

public class LoginTest extends AppTestBase {

    @Test
    public void manageModeLoginOpensTheMainScreen() {
        Activity main = loginFromStart(ADMIN_ID, ADMIN_PW, true);
        assertTrue(main instanceof ActivityMain);
    }

    @Test
    public void registerModeLoginOpensTheRegisterScreen() {
        Activity next = loginFromStart(ADMIN_ID, ADMIN_PW, false);
        assertTrue(next instanceof ActivityRegisterMain);
    }
}
