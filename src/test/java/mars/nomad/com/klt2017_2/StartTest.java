/*
 * Tests the launcher's start sequence against the stub server held in mServer. launch() starts
 * ActivityLoading, and follow() waits for the screen it opens next. Each test either reaches
 * ActivityLogin or checks that loading is finishing. Each branch is set up before the launch: a
 * reseeded server whose version row forces an update, location switched off, or permissions denied
 * through Robolectric's application shadow. The main looper is idled after button clicks and
 * permission answers so the work they post runs before the assertions.
 */
package mars.nomad.com.klt2017_2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.gun0912.tedpermission.TedPermissionActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import mars.nomad.com.klt2017_2.p0_loading.ActivityLoading;
import mars.nomad.com.klt2017_2.p1_login.ActivityLogin;
import mars.nomad.com.marsinterface.Http.RetrofitSender;
import mars.nomad.com.marsinterface.Info.MyInfo;
import mars.nomad.com.marsinterface.Language.NsLanguageWrapper;
import mars.nomad.com.stubs.server.KltServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class StartTest extends AppTestBase {

    /**
     * A fresh folder for each test holds the seed file that launchToForcedUpdate writes.
     */
    @Rule
    public TemporaryFolder mTemp = new TemporaryFolder();

    @Test
    public void aFreshInstallRunsTheChainToTheLoginScreen() {
        // Bluetooth starts off, so the later isEnabled check shows that the start sequence itself
        // switched it on.
        assertFalse(BluetoothAdapter.getDefaultAdapter().isEnabled());
        ActivityLoading loading = launch();
        follow(loading, ActivityLogin.class);
        assertTrue(loading.isFinishing());
        // on the way: the push token was kept and Bluetooth, which was off, was turned on
        assertFalse(MyInfo.getPushKey(loading).isEmpty());
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
    }

    @Test
    public void aRequiredOtherVersionAsksForTheUpdateAndCancelEndsTheStart() throws Exception {
        ActivityLoading loading = launchToForcedUpdate();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(NsLanguageWrapper.getInstance().getStringSet().getP0_force_update_desc(),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // A non-cancelable dialog ignores back and outside taps, which leaves its buttons as the
        // only ways out.
        assertFalse(shadowOf(dialog).isCancelable());

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs what the click posted before isShowing and isFinishing are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(loading.isFinishing());
    }

    @Test
    public void theUpdateButtonWithNoMarketAppToastsAndEndsTheStart() throws Exception {
        ActivityLoading loading = launchToForcedUpdate();
        // With checkActivities on, Robolectric makes startActivity fail when no activity resolves
        // the intent, so the update button's intent finds no handler and the toast path runs.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The toast text is compared verbatim, so any change to that string in the app breaks this
        // test.
        assertEquals("정식 출시 안됨. 정식 출시 후 동작합니다.", ShadowToast.getTextOfLatestToast());
        assertTrue(loading.isFinishing());
    }

    @Test
    public void locationOffOpensTheLocationSettingsAndTheirOkGoesOnToTheLoginScreen() {
        ActivityLoading loading = launchWithLocationOff();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        // Location is switched on before the OK result arrives, as for a user who enabled it on
        // the settings screen.
        setLocationOn(true);
        // The result is delivered with request code 199, the code launchWithLocationOff saw the
        // resolution start with.
        shadowOf(loading).callOnActivityResult(199, Activity.RESULT_OK, null);
        follow(loading, ActivityLogin.class);
    }

    @Test
    public void declinedLocationSettingsEndTheStart() {
        ActivityLoading loading = launchWithLocationOff();
        shadowOf(loading).callOnActivityResult(199, Activity.RESULT_CANCELED, null);
        assertTrue(loading.isFinishing());
    }

    @Test
    public void aRefusedBluetoothOrLocationPermissionEndsTheStart() {
        // Refusing the Bluetooth and location permissions together must finish loading rather than
        // let it move on.
        ActivityLoading loading = launchRefusing(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION);
        assertTrue(loading.isFinishing());
    }

    @Test
    public void aRefusedBluetoothPermissionEndsTheStartAlsoWithStorageRefused() {
        ActivityLoading loading = launchRefusing(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertTrue(loading.isFinishing());
    }

    @Test
    public void aRefusedStoragePermissionLetsTheStartGoOn() {
        // Refusing storage alone still reaches login, unlike the two cases above, which also
        // refuse Bluetooth.
        ActivityLoading loading = launchRefusing(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        follow(loading, ActivityLogin.class);
    }

    /** The server's android version row is required and names another version than the installed one. */
    private ActivityLoading launchToForcedUpdate() throws Exception {
        File seed = mTemp.newFile("seed.json");
        Files.write(seed.toPath(), "{\"versions\": [{\"version_type\": \"android\", \"version_name\": \"9.0.0\", \"is_require\": 1}]}"
                .getBytes(StandardCharsets.UTF_8));
        // The running server is stopped and replaced by one seeded from the file. KLT_BASE_URL is
        // then repointed to its URL so the app's client reaches the new instance, which is why the
        // launch must come after these steps.
        mServer.stop();
        mServer = new KltServer(0, seed.getPath());
        mServer.start();
        RetrofitSender.KLT_BASE_URL = mServer.getUrl();
        ActivityLoading loading = launch();
        // Returns only once a dialog exists, so callers can read ShadowDialog.getLatestDialog()
        // straight away.
        waitFor("the forced-update dialog", () -> ShadowDialog.getLatestDialog() != null);
        return loading;
    }

    private ActivityLoading launchWithLocationOff() {
        setLocationOn(false);
        ActivityLoading loading = launch();
        // Waits until the activity has started an intent-sender request and checks it carries
        // request code 199, which the tests later answer through callOnActivityResult.
        waitFor("the location resolution", () -> shadowOf(loading).getLastIntentSenderRequest() != null);
        assertEquals(199, shadowOf(loading).getLastIntentSenderRequest().requestCode);
        return loading;
    }

    /** Starts the launcher and answers its permission screen, refusing the given permissions. */
    private ActivityLoading launchRefusing(String... refused) {
        // The given permissions are marked denied on the application before the activity is built,
        // so the app sees them as not granted.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(refused);
        // The activity is built here with a MAIN/LAUNCHER intent and taken through setup(), which
        // runs create, start and resume, instead of going through launch().
        ActivityLoading loading = Robolectric.buildActivity(ActivityLoading.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        TedPermissionActivity permissions = follow(loading, TedPermissionActivity.class);
        ShadowActivity.PermissionsRequest request = shadowOf(permissions).getLastRequestedPermission();
        // Every permission the screen requested is answered as denied, with the array sized to
        // match the request. The answer is handed straight to TedPermissionActivity.
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        permissions.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        // Idling runs the callbacks the answer posts before the caller asserts on loading.
        shadowOf(Looper.getMainLooper()).idle();
        return loading;
    }
}
