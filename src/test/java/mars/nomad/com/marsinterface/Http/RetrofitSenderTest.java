/*
 * Runs the app's KLT HTTP client against a KltServer on a free local port. Before each test both
 * RetrofitSender base URLs point at it, and after each test it is stopped. Calls go through
 * NSCallback, and await idles the main looper until an answer arrives. Success hands back the
 * response model and failure a String, so tests tell the two apart by type. The version check test
 * waits on a latch instead of the looper loop.
 */
package mars.nomad.com.marsinterface.Http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.net.ServerSocket;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import mars.nomad.com.klt2017_2.p6_more.mvp.CheckVersion.CheckVersionPresenter;
import mars.nomad.com.marsinterface.Callback.CommonCallback;
import mars.nomad.com.marsinterface.Http.KLT.KltLoginResponseModel;
import mars.nomad.com.marsinterface.Util.Sha256Enc;
import mars.nomad.com.stubs.server.KltServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The app's KLT client (RetrofitSender, NSCallback, WebEndPointsKLT) against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RetrofitSenderTest {

    private KltServer mServer;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server pick a free port, which getUrl then reports.
        mServer = new KltServer(0, KltServer.DEFAULT_SEED);
        mServer.start();
        // These are static fields, so changing them redirects calls made afterwards, as the base
        // URL test relies on.
        RetrofitSender.KLT_BASE_URL = mServer.getUrl();
        RetrofitSender.KLT_BASE_PTMS = mServer.getUrl();
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    @Test
    public void loginReachesOnSuccessWithTheAccount() {
        // The password is sent as its Sha256Enc hash, and the seeded account accepts it, giving
        // user_type 20 and company_seq 1.
        Object result = await(RetrofitSender.getEndPointsKLT().login("admin@demo.test", Sha256Enc.getHeshKey("demo-password-1"), "MANAGE"));

        KltLoginResponseModel login = (KltLoginResponseModel) result;
        assertEquals("Demo Admin", login.getUser_name());
        assertEquals(20, login.getUser_type());
        assertEquals(1, login.getCompany_seq());
        assertEquals(1, login.getUseGraph());
    }

    @Test
    public void joinWithAnExistingAdminIdReachesOnFailedWithTheServerKey() {
        Object result = await(RetrofitSender.getEndPointsKLT().join("Other", "Korea", "addr", "admin@demo.test",
                Sha256Enc.getHeshKey("another-password"), "000", "", "", "US"));

        // The failure text arrives as the server's error key itself, not as a model.
        assertEquals("company_reg_err_07", result);
    }

    @Test
    public void changedBaseUrlIsUsedAndAnUnreachableServerReachesOnFailed() throws Exception {
        // The first login proves the server answers before the URL changes, so the later failure
        // can only come from the new URL.
        assertEquals(KltLoginResponseModel.class, await(RetrofitSender.getEndPointsKLT().login("admin@demo.test", Sha256Enc.getHeshKey("demo-password-1"), "MANAGE")).getClass());
        int closedPort;
        // Binding port 0 and closing the socket yields a port with nothing listening on it.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        RetrofitSender.KLT_BASE_URL = "http://127.0.0.1:" + closedPort;

        Object result = await(RetrofitSender.getEndPointsKLT().login("admin@demo.test", Sha256Enc.getHeshKey("demo-password-1"), "MANAGE"));

        assertNotNull(result);
        // A String result means onFailed ran; its wording is not checked.
        assertEquals(String.class, result.getClass());
    }

    @Test
    public void versionCheckComparesTheStoreVersionWithTheInstalledOne() throws Exception {
        final AtomicReference<Object> result = new AtomicReference<>();
        final CountDownLatch done = new CountDownLatch(1);
        // Either callback stores its value in the AtomicReference and releases the latch, which
        // hands the result to the test thread.
        new CheckVersionPresenter().getVersionCheckThread(RuntimeEnvironment.getApplication(), new CommonCallback.SingleObjectCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean needsUpdate) {
                result.set(needsUpdate);
                done.countDown();
            }

            @Override
            public void onFailed(String message) {
                result.set(message);
                done.countDown();
            }
        });

        // If nothing answers within 10 seconds, the result stays null and the assert fails, since
        // null is not FALSE.
        done.await(10, TimeUnit.SECONDS);
        // FALSE means the callback reported that no update is needed.
        assertEquals(Boolean.FALSE, result.get());
    }

    /** Enqueues the call and idles the main looper until NSCallback answers: the model, or the failure text. */
    private static <T extends BaseResponseModel> Object await(retrofit2.Call<T> call) {
        // The reference also serves as the answered flag: it stays null until a callback sets it.
        final AtomicReference<Object> result = new AtomicReference<>();
        call.enqueue(new NSCallback<>(new CommonCallback.SingleObjectCallback<T>() {
            @Override
            public void onSuccess(T model) {
                result.set(model);
            }

            @Override
            public void onFailed(String message) {
                result.set(message);
            }
        }));
        // A 10-second wall-clock limit, measured in real time rather than Robolectric's clock.
        long end = System.currentTimeMillis() + 10000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            // Retrofit on Android posts callbacks to the main looper, and Robolectric runs them
            // only when that looper is idled.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // A short real sleep gives the HTTP thread time to finish between idles.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // On interrupt the wait stops, and the assert below reports the missing answer.
                break;
            }
        }
        assertFalse("no answer", result.get() == null);
        return result.get();
    }
}
