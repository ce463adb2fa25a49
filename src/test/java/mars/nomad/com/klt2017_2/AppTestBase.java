package mars.nomad.com.klt2017_2;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import com.gun0912.tedpermission.TedPermissionActivity;
import com.gun0912.tedpermission.provider.TedPermissionProvider;

import mars.nomad.com.klt2017_2.Ble.BleModule;
import mars.nomad.com.klt2017_2.p0_loading.ActivityLoading;
import mars.nomad.com.klt2017_2.p1_login.ActivityLogin;
import mars.nomad.com.klt2017_2.p2_2_register_main.ActivityRegisterMain;
import mars.nomad.com.klt2017_2.p2_main.ActivityMain;
import mars.nomad.com.marsinterface.Http.RetrofitSender;
import mars.nomad.com.marsinterface.Info.MyInfo;
import mars.nomad.com.marsinterface.Language.NsLanguageWrapper;
import mars.nomad.com.stubs.server.KltServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The host's part for the app's tests: a fresh install with the server stand-in on loopback, the
 * permissions granted, Bluetooth and location available; the app is started from its launcher and
 * followed from screen to screen as Android would start each one.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static final String ADMIN_ID = "admin@demo.test";
    protected static final String ADMIN_PW = "demo-password-1";

    protected KltServer mServer;

    @Before
    public void startHost() throws Exception {
        if (System.getenv("KLT_LOG") != null) {
            ShadowLog.stream = System.out;
        }
        resetStatics(MyInfo.class);
        resetStatics(BleModule.class);
        resetStatics(EventBus.class);
        resetStatics(TedPermissionProvider.class);
        mServer = new KltServer(0, KltServer.DEFAULT_SEED);
        mServer.start();
        RetrofitSender.KLT_BASE_URL = mServer.getUrl();
        RetrofitSender.KLT_BASE_PTMS = mServer.getUrl();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        setLocationOn(true);
    }

    @After
    public void stopHost() {
        mServer.stop();
    }

    protected void setLocationOn(boolean on) {
        LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, on);
    }

    /** Clears the cached static state that a process restart would clear. */
    protected static void resetStatics(Class<?> type) throws IllegalAccessException {
        for (Field field : type.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())
                    && !field.getType().isPrimitive()) {
                field.setAccessible(true);
                field.set(null, null);
            }
        }
    }

    /** Starts the launcher activity as Android does, and the permission screen that it opens. */
    protected ActivityLoading launch() {
        ActivityLoading loading = Robolectric.buildActivity(ActivityLoading.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        follow(loading, TedPermissionActivity.class);
        return loading;
    }

    /** Runs the main looper (and lets background threads work) until the condition holds. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            // real time (SystemClock.sleep only moves Robolectric's clock), so background threads run
            java.util.concurrent.locks.LockSupport.parkNanos(20000000L);
        }
    }

    /**
     * Waits until the activity starts another one of the given class and starts it as Android
     * would, with the same intent.
     */
    protected <T extends Activity> T follow(Activity from, Class<T> next) {
        Intent[] started = new Intent[1];
        waitFor(next.getSimpleName() + " from " + from.getClass().getSimpleName(), () -> {
            Intent intent = shadowOf(from).getNextStartedActivity();
            while (intent != null && (intent.getComponent() == null
                    || !intent.getComponent().getClassName().equals(next.getName()))) {
                intent = shadowOf(from).getNextStartedActivity();
            }
            started[0] = intent;
            return intent != null;
        });
        ActivityController<T> controller = Robolectric.buildActivity(next, started[0]);
        return controller.setup().get();
    }

    /**
     * Starts the app, picks the mode on the login screen, types the id and password, taps login and
     * returns the screen the login opens: ActivityMain in manage mode, ActivityRegisterMain in
     * register mode.
     */
    protected Activity loginFromStart(String id, String password, boolean manageMode) {
        ActivityLogin login = follow(launch(), ActivityLogin.class);
        login.findViewById(R.id.textViewMode).performClick();
        pickInDialog(manageMode ? NsLanguageWrapper.getInstance().getStringSet().getP1218_mode_manage()
                : NsLanguageWrapper.getInstance().getStringSet().getP1218_mode_register());
        ((EditText) login.findViewById(R.id.editTextId)).setText(id);
        ((EditText) login.findViewById(R.id.editTextPw)).setText(password);
        login.findViewById(R.id.buttonLogin).performClick();
        return manageMode ? follow(login, ActivityMain.class) : follow(login, ActivityRegisterMain.class);
    }

    /** Taps the row showing the given text in the list (recyclerViewItems) of the latest dialog. */
    protected static void pickInDialog(String text) {
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerViewItems);
        shadowOf(Looper.getMainLooper()).idle();
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            // rows below the dialog's fold show as the user scrolls down to them
            list.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i).findViewById(R.id.textViewReport);
                if (text.contentEquals(((TextView) row).getText())) {
                    row.performClick();
                    shadowOf(Looper.getMainLooper()).idle();
                    return;
                }
            }
        }
        fail("no row \"" + text + "\" in the dialog");
    }

    /** Taps the view a second after any earlier tap: SingleClickListener drops quicker ones. */
    protected static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
    }

    /** Taps the view (see tap) and returns the alert dialog that the tap opens. */
    protected static AlertDialog tapForAlert(View view) {
        Dialog before = ShadowDialog.getLatestDialog();
        tap(view);
        waitFor("an alert", () -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The message an alert dialog shows. */
    protected static String messageOf(Dialog alert) {
        return ((TextView) alert.findViewById(android.R.id.message)).getText().toString();
    }
}
