package mars.nomad.com.klt2017_2;

import static org.junit.Assert.assertTrue;

import mars.nomad.com.klt2017_2.p0_loading.ActivityLoading;
import mars.nomad.com.klt2017_2.p1_login.ActivityLogin;

import org.junit.Test;

public class StartTest extends AppTestBase {

    @Test
    public void aFreshInstallRunsTheChainToTheLoginScreen() {
        ActivityLoading loading = launch();
        ActivityLogin login = follow(loading, ActivityLogin.class);
        assertTrue(loading.isFinishing());
    }
}
