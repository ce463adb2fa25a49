/*
 * Tests how the admin's main screen handles a device list shared by the staff user. share() posts
 * the share through server() and reads back the share the admin has waiting. push() passes that
 * share's cloud_seq and msg, as "key" and "msg", to NFirebaseMessagingService, which must bring up
 * DialogShareReceive. Accepting merges the devices and the group into the local tables and the
 * server's device list. Closing only posts share_check. After either choice no share is left
 * waiting. A third test checks that a push with a title and msg but no key posts notification 222,
 * which opens ActivityLoading on an existing channel and releases its wake lock.
 */
package mars.nomad.com.klt2017_2.p2_main;

import static mars.nomad.com.klt2017_2.p2_main.GroupTest.call;
import static mars.nomad.com.klt2017_2.p2_main.GroupTest.register;
import static mars.nomad.com.klt2017_2.p2_main.GroupTest.row;
import static mars.nomad.com.klt2017_2.p2_main.GroupTest.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;

import java.time.Duration;

import mars.nomad.com.klt2017_2.AppTestBase;
import mars.nomad.com.klt2017_2.R;
import mars.nomad.com.klt2017_2.p0_loading.ActivityLoading;
import mars.nomad.com.klt2017_2.p2_main.Dialog.DialogShareReceive;
import mars.nomad.com.marsinterface.DataModel.Klt.KltDeviceDataModel;
import mars.nomad.com.marsinterface.DataModel.Klt.KltGroupDataModel;
import mars.nomad.com.marsinterface.DataModel.Klt.ShareDataModel;
import mars.nomad.com.marsinterface.Push.NFirebaseMessagingService;
import mars.nomad.com.marsinterface.Util.Sha256Enc;

import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPowerManager;

/** A device list that a staff user shares with the admin, announced by a push on the main screen. */
public class ShareReceiveTest extends AppTestBase {

    /**
     * Owns the group and sends every share; share() gives its display name as "Demo Staff", which
     * the offer text repeats.
     */
    private static final String STAFF_ID = "staff@demo.test";

    @Test
    public void aPushedShareIsOfferedAndOnAcceptItsDevicesAndGroupMergeAndItIsAcknowledged() throws Exception {
        // The new group's groupSeq is the key that the device and group JSON below refer to,
        // turned into a string with + "".
        int group = call(server().createOrModifyGroup(1, "Line S", "", "", STAFF_ID)).getGroupSeq();
        // Pump 1 starts outside any group, so before the share it is listed among the named
        // ungrouped devices.
        register("KLT-0001", "Pump 1", "");
        ActivityMain main = (ActivityMain) loginFromStart(ADMIN_ID, ADMIN_PW, true);
        RecyclerView groups = main.findViewById(R.id.recyclerViewGroupedDevice);
        RecyclerView named = main.findViewById(R.id.recyclerViewNamedNoGroupDevice);
        // The number in brackets counts the group's devices, so "Line S (0)" is the empty group.
        waitFor("the device and the empty group", () -> row(named, R.id.textViewDeviceName, "Pump 1") != null
                && row(groups, R.id.textViewGroupName, "Line S (0)") != null);

        // Pump 1 is already known locally and KLT-0009 is new; both carry the group's key, and the
        // group entry names the staff user as owner.
        ShareDataModel share = share(device("KLT-0001", "Pump 1", group + "") + "," + device("KLT-0009", "Shared pump", group + ""),
                "{\"groupKey\":\"" + group + "\",\"groupName\":\"Line S\",\"ownerId\":\"" + STAFF_ID + "\"}");
        // The push key is the share's cloud_seq, which identifies the share when it is answered.
        push(share.getCloud_seq() + "", share.getMsg());
        // The push alone must open the offer; no user action comes before the dialog.
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer instanceof DialogShareReceive);
        assertEquals("Demo Staff shared device data with you.", ((TextView) offer.findViewById(R.id.textViewDescription)).getText().toString());
        offer.findViewById(R.id.buttonConfirm).performClick();

        // "Line S (2)" together with Pump 1 gone from the ungrouped list means the known device
        // moved into the group and was not added a second time.
        waitFor("both devices in the group", () -> row(groups, R.id.textViewGroupName, "Line S (2)") != null
                && row(named, R.id.textViewDeviceName, "Pump 1") == null);
        // One group and two devices locally: neither the group nor Pump 1 was duplicated by the
        // merge.
        assertEquals(1, DataSupport.findAll(KltGroupDataModel.class).size());
        assertEquals(2, DataSupport.findAll(KltDeviceDataModel.class).size());
        // The server's copy of the admin's device list also puts the first device in the shared
        // group, so the merge is saved remotely too.
        assertEquals(group + "", call(server().getDeviceList(ADMIN_ID)).getLubeList().get(0).getGroup_key());
        // Accepting acknowledged the share, so a fresh login finds none waiting.
        assertNull(waitingShare());
    }

    @Test
    public void aRejectedShareIsOnlyAcknowledged() throws Exception {
        loginFromStart(ADMIN_ID, ADMIN_PW, true);
        // A single device with no group key; the empty groups string gives "group":[].
        ShareDataModel share = share(device("KLT-0009", "Shared pump", ""), "");
        push(share.getCloud_seq() + "", share.getMsg());
        // buttonClose declines the offer.
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonClose).performClick();

        // Declining still posts share_check, so the share stops waiting.
        waitFor("the acknowledgement", () -> mServer.lastRequest("POST /api/user/share_check") != null);
        // No share_info request is made and no device is stored when the share is declined.
        assertNull(mServer.lastRequest("POST /api/user/share_info"));
        assertTrue(DataSupport.findAll(KltDeviceDataModel.class).isEmpty());
        assertNull(waitingShare());
    }

    @Test
    public void aPushShowsNotification222WhichOpensTheApp() {
        // Checks that the manifest routes the Firebase MESSAGING_EVENT action to
        // NFirebaseMessagingService, so real pushes reach the service under test.
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(NFirebaseMessagingService.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveService(push, 0).serviceInfo.name);
        // Unlike push(), this data has a title and no key, so it is shown as a notification rather
        // than a share offer.
        Bundle data = new Bundle();
        data.putString("title", "Demo Plant");
        data.putString("msg", "Demo Staff shared device data with you.");
        Robolectric.setupService(NFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(data));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up by its fixed id 222.
        Notification notification = shadowOf(manager).getNotification(222);
        assertEquals("Demo Plant", shadowOf(notification).getContentTitle().toString());
        assertEquals("Demo Staff shared device data with you.", shadowOf(notification).getContentText().toString());
        // Tapping the notification starts the app from ActivityLoading.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(ActivityLoading.class.getName(), opens.getComponent().getClassName());
        // Android 8 and later show a notification only on an existing channel
        assertNotNull(manager.getNotificationChannel(notification.getChannelId()));
        // the wake lock taken for the message lets go on its own
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        // Eleven seconds of main-looper time have passed by this point, and the wake lock must no
        // longer be held.
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    /** The staff user shares devices and groups with the admin; returns the share the admin has waiting. */
    private static ShareDataModel share(String devices, String groups) throws Exception {
        // Wraps the device and group JSON as {"device":[...],"group":[...]}; "Demo Staff" is the
        // sender name shown to the admin.
        call(server().share(STAFF_ID, ADMIN_ID, "{\"device\":[" + devices + "],\"group\":[" + groups + "]}", "Demo Staff"));
        // Reads the share back rather than parsing the share call's reply, so the caller gets the
        // share exactly as the admin's login reports it.
        return waitingShare();
    }

    /**
     * Logs the admin in through the server API in "MANAGE" mode, with the password hashed by
     * Sha256Enc, and returns the cloud field, which the tests expect to be null once no share is
     * waiting.
     */
    private static ShareDataModel waitingShare() throws Exception {
        return call(server().login(ADMIN_ID, Sha256Enc.getHeshKey(ADMIN_PW), "MANAGE")).getCloud();
    }

    /**
     * groupKey may be empty to leave the device ungrouped; the status "B" and the refresh date are
     * the same for every device built here.
     */
    private static String device(String lcId, String name, String groupKey) {
        return "{\"lcId\":\"" + lcId + "\",\"name\":\"" + name + "\",\"groupKey\":\"" + groupKey
                + "\",\"status\":\"B\",\"refreshDate\":\"2024-05-01 09:00:00\"}";
    }

    /** The push of the share as Android hands it to the app's messaging service. */
    private static void push(String key, String msg) {
        // Only "key" and "msg" are set, as in the push that announces a share.
        Bundle data = new Bundle();
        data.putString("key", key);
        data.putString("msg", msg);
        // onMessageReceived is called directly on a service that Robolectric creates, with no
        // Firebase connection involved.
        Robolectric.setupService(NFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(data));
    }
}
