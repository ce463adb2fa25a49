/*
 * Tests the device control screen that openControl reaches from the detail screen, which has
 * status 'B' and 100 discharges. Find and purge must switch Bluetooth on and reach the KltDevice
 * from openDetail with the right bytes. Each is logged to LOG, and afterwards no connection is
 * left open. An unreachable device must fail after four timed-out attempts with every GATT closed.
 * Changes of period and oil type are checked in three places: what the device receives, the row in
 * KltDbHelper read by stored(), and the parameters posted to UPDATE.
 */
package mars.nomad.com.klt2017_2.p4_klt_device_control;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;

import mars.nomad.com.klt2017_2.Ble.Db.KltDbHelper;
import mars.nomad.com.klt2017_2.Ble.Util.ByteWriter;
import mars.nomad.com.klt2017_2.R;
import mars.nomad.com.klt2017_2.p3_klt_detail.ActivityKltDetail;
import mars.nomad.com.klt2017_2.p3_klt_detail.DetailTestBase;
import mars.nomad.com.marsinterface.DataModel.Klt.KltDeviceDataModel;
import mars.nomad.com.marsinterface.Language.NsLanguageWrapper;
import mars.nomad.com.stubs.device.KltDevice;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class DeviceControlTest extends DetailTestBase {

    /**
     * Access log route; its "cmd" parameter names the command sent.
     */
    private static final String LOG = "POST /api/lube/log/insert";
    /**
     * Device update route; the tests read its term, stopDate, oilType and oilCustom parameters.
     */
    private static final String UPDATE = "POST /api/lube/update";

    @Test
    public void findAndPurgeSwitchBluetoothOnReachTheDeviceAndAreLogged() throws Exception {
        ActivityKltDeviceControl control = openControl();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Bluetooth starts off, so the find must turn it on before it can reach the device.
        adapter.disable();
        control.findViewById(R.id.relativeLayoutFind).performClick();
        waitFor("the find command", () -> mDevice.getReceivedCommands().size() == 1);
        assertTrue(adapter.isEnabled());
        // The device got exactly the bytes ByteWriter builds for find.
        assertArrayEquals(ByteWriter.getFindCommand(), mDevice.getReceivedCommands().get(0));
        waitFor("the find in the access log", () -> "FIND".equals(sent(LOG, "cmd")));

        control.findViewById(R.id.relativeLayoutPurge).performClick();
        waitFor("the purge command", () -> mDevice.getReceivedCommands().size() == 2);
        assertArrayEquals(ByteWriter.getPurgeCommand(), mDevice.getReceivedCommands().get(1));
        // The purge discharges once, taking the device's count from 100 to 101.
        assertEquals(101, mDevice.getDischargeCount());
        waitFor("the purge in the access log", () -> "PURGE".equals(sent(LOG, "cmd")));
        // The loading overlay hides only when the command is over.
        waitFor("the end of the command", () -> control.findViewById(R.id.relativeLayoutLoading).getVisibility() == View.GONE);
        // Each GATT opened to the device's MAC is disconnected after the commands.
        for (BluetoothGatt gatt : shadowOf(adapter.getRemoteDevice(MAC)).getBluetoothGatts()) {
            assertFalse(shadowOf(gatt).isConnected());
        }
    }

    @Test
    public void aDeviceOutOfReachFailsTheCommandAfterItsRetriesAndLeavesNoConnectionOpen() throws Exception {
        ActivityKltDeviceControl control = openControl();
        mDevice.outOfRange();
        control.findViewById(R.id.relativeLayoutFind).performClick();
        // the first attempt and three retries each time out
        for (int attempt = 0; attempt < 4; attempt++) {
            // Each step passes CONNECT_TIMEOUT_MS plus a second, so that attempt has timed out
            // before the next one.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(KltDevice.CONNECT_TIMEOUT_MS + 1000));
        }
        assertEquals("Failed to connect to device.", ShadowToast.getTextOfLatestToast());
        for (BluetoothGatt gatt : shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC)).getBluetoothGatts()) {
            // Each GATT opened during the failed attempts must be closed.
            assertTrue(shadowOf(gatt).isClosed());
        }
    }

    @Test
    public void aNewPeriodGoesToTheDeviceTheDbAndTheServerAndMovesTheEndDate() throws Exception {
        ActivityKltDeviceControl control = openControl();
        String month = NsLanguageWrapper.getInstance().getStringSet().getP4_control_month();
        control.findViewById(R.id.linearLayoutChangeTerm).performClick();
        pickInDialog("3 " + month);
        waitFor("the device's new period", () -> mDevice.getTerm() == 3);
        // The command bytes come from the same label the dialog offered.
        assertArrayEquals(ByteWriter.getMonthCommand("3 " + month), mDevice.getReceivedCommands().get(0));
        // 100 discharges left of 360 in 3 months (4 a day): 25 days
        Calendar end = Calendar.getInstance();
        // 360 discharges over 3 months is 4 a day, so the 100 left last 25 days from today.
        end.add(Calendar.DATE, 25);
        String endDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(end.getTime());
        waitFor("the new period sent", () -> "3".equals(sent(UPDATE, "term")));
        assertEquals(endDate, sent(UPDATE, "stopDate"));
        // the device advertises its new period, and the screen and the DB keep it
        waitFor("the advertised period", () -> ("3" + month).equals(text(control, R.id.textViewMonth))
                && "3".equals(stored().getTerm()) && endDate.equals(stored().getStopDate()));
    }

    @Test
    public void anOilTypeFromTheListOrByNameIsStoredAndSent() throws Exception {
        ActivityKltDeviceControl control = openControl();
        control.findViewById(R.id.linearLayoutChangeOilType).performClick();
        pickInDialog("PL7");
        // The picked PL7 is stored as type "7" at once, before the server answers.
        assertEquals("7", stored().getOilType());
        waitFor("PL7 sent and shown", () -> "7".equals(sent(UPDATE, "oilType")) && "PL7".equals(text(control, R.id.textViewOilType)));

        // The request object is kept so that a newer request can be told apart by identity.
        Object earlier = mServer.lastRequest(UPDATE);
        control.findViewById(R.id.linearLayoutChangeOilType).performClick();
        pickInDialog(NsLanguageWrapper.getInstance().getStringSet().getP0129_manual_oil_type());
        // the pick itself sends the unchanged type; it must not overtake the confirmed name
        waitFor("the pick's update received", () -> mServer.lastRequest(UPDATE) != earlier);
        // The latest dialog is the name input that the manual pick opens.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editTextInput)).setText("Grease X");
        dialog.findViewById(R.id.buttonConfirm).performClick();
        // A typed name is stored as type "99", with the name in oil_custom.
        assertEquals("99", stored().getOilType());
        assertEquals("Grease X", stored().getOil_custom());
        waitFor("the name sent", () -> "99".equals(sent(UPDATE, "oilType")) && "Grease X".equals(sent(UPDATE, "oilCustom")));
        waitFor("the name on the screen", () -> "Grease X".equals(text(control, R.id.textViewOilType)));
    }

    /**
     * Opens the detail screen with status 'B' and 100 discharges, then taps its control entry.
     */
    private ActivityKltDeviceControl openControl() throws Exception {
        ActivityKltDetail detail = openDetail('B', 100);
        detail.findViewById(R.id.linearLayoutControlDevice).performClick();
        return follow(detail, ActivityKltDeviceControl.class);
    }

    /**
     * The row that KltDbHelper keeps for LC_ID.
     */
    private static KltDeviceDataModel stored() {
        return KltDbHelper.getInstance().getDeviceById(LC_ID);
    }
}
