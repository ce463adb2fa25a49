/*
 * The start program (host side): runs the app on this machine as Android starts it, with Robolectric
 * as the phone. It starts the KLT server stand-in on loopback, grants the permissions as a user would,
 * has Bluetooth and location available, brings two stand-in KLT lubricators into range, and launches
 * the launcher activity. Then it follows the app: every screen the app opens is started as Android
 * would start it, and when the app leaves it or waits on it for the user (starts nothing for 5 s) its
 * name and visible texts are printed and a PNG of it is saved under target/start/. It ends where the
 * app waits for the user. With -Dklt.start.user=... -Dklt.start.password=... it types them on the
 * login screen and taps its login button, as a user would. Run: mvn -B test -Pstart
 */
package mars.nomad.com.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.LocationManager;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import mars.nomad.com.klt2017_2.R;
import mars.nomad.com.klt2017_2.p0_loading.ActivityLoading;
import mars.nomad.com.klt2017_2.p1_login.ActivityLogin;
import mars.nomad.com.marsinterface.Http.RetrofitSender;
import mars.nomad.com.stubs.device.KltDevice;
import mars.nomad.com.stubs.server.KltServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    /** A screen on which the app has started nothing for this long waits for the user. */
    private static final long QUIET_MS = 5000;

    private final File mOut = new File("target/start");
    private int mShots;
    private Activity mShown;

    @Test
    public void start() throws Exception {
        if (System.getenv("KLT_LOG") != null) {
            ShadowLog.stream = System.out;
        }
        KltServer server = new KltServer(0, KltServer.DEFAULT_SEED);
        server.start();
        RetrofitSender.KLT_BASE_URL = server.getUrl();
        RetrofitSender.KLT_BASE_PTMS = server.getUrl();
        System.out.println("KLT server stand-in at " + server.getUrl());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        LocationManager location = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // the seed company has them, as the register mode of another phone left them
        RetrofitSender.getEndPointsKLT().register("admin@demo.test",
                "[{\"lcId\":\"BT-KLT0001\",\"status\":\"B\"},{\"lcId\":\"BT-KLT0002\",\"status\":\"B\"}]").execute();
        KltDevice.inRange("BT-KLT0001", "74:F0:7D:C9:AC:F1", '2', 6, 'B', 0, 120, 300);
        KltDevice.inRange("BT-KLT0002", "74:F0:7D:C9:AC:F2", '2', 3, 'E', 12, 40, 900);
        String user = System.getProperty("klt.start.user");
        String password = System.getProperty("klt.start.password");

        mOut.mkdirs();
        for (File old : mOut.listFiles()) {
            old.delete();
        }
        Activity screen = Robolectric.buildActivity(ActivityLoading.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        boolean typed = false;
        long since = System.currentTimeMillis();
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // real time (SystemClock.sleep only moves Robolectric's clock), so background threads run
            java.util.concurrent.locks.LockSupport.parkNanos(20000000L);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                show(screen);
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
                since = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - since > QUIET_MS) {
                show(screen);
                if (user == null || !(screen instanceof ActivityLogin) || typed) {
                    break;
                }
                ((EditText) screen.findViewById(R.id.editTextId)).setText(user);
                ((EditText) screen.findViewById(R.id.editTextPw)).setText(password);
                screen.findViewById(R.id.buttonLogin).performClick();
                typed = true;
                since = System.currentTimeMillis();
            }
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("Last toast: " + ShadowToast.getTextOfLatestToast());
        }
        System.out.println("The app waits for the user on " + screen.getClass().getSimpleName() + ".");
        server.stop();
    }

    /** Prints the screen's name and visible texts and saves a PNG of it, once per screen. */
    private void show(Activity activity) throws Exception {
        if (activity == mShown) {
            return;
        }
        mShown = activity;
        View decor = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(decor, texts);
        String name = activity.getClass().getSimpleName();
        File png = new File(mOut, String.format("%02d-%s.png", ++mShots, name));
        System.out.println("== " + name + " (" + png + ")");
        for (String text : texts) {
            System.out.println("   " + text);
        }

        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        decor.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
        Bitmap bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
