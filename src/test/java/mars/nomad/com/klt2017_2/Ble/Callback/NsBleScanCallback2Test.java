/*
 * Checks the scan callback's decoding from hand-built advertisement records. The records place
 * plain characters and 0xFF-inverted number fields from byte 18 on. The test saves a user and a
 * list of allowed ids first, because the callback filters devices against them before writing rows
 * through KltDbHelper.
 */
package mars.nomad.com.klt2017_2.Ble.Callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import java.util.Calendar;

import mars.nomad.com.klt2017_2.Ble.Db.KltDbHelper;
import mars.nomad.com.marsinterface.DBHelper.MyInfoDb;
import mars.nomad.com.marsinterface.DataModel.Klt.KltDeviceDataModel;
import mars.nomad.com.marsinterface.DataModel.Klt.KltScannableDataModel;
import mars.nomad.com.marsinterface.DataModel.P0Common.MyDbModel;
import mars.nomad.com.marsinterface.Util.NSDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** How the main screen's scan turns an advertisement into a device row. */
@RunWith(RobolectricTestRunner.class)
public class NsBleScanCallback2Test {

    /** Bytes 18..27 as the device sends them: numbers inverted (0xFF - value). */
    private static byte[] record(char type, int term, char status, int errorTime, int count, int hours) {
        // Every byte outside 18..27 stays zero.
        byte[] record = new byte[62];
        // Numbers are split into base-100 digits before inversion. For example, errorTime 210
        // becomes 2 and 10, sent as 0xFD and 0xF5, and hours 48 becomes 0, 0 and 48, sent as 0xFF,
        // 0xFF and 0xCF. Type and status go in as their character codes, uninverted.
        int[] values = {type, 0xFF - term, status, 0xFF - errorTime / 100, 0xFF - errorTime % 100,
                0xFF - count / 100, 0xFF - count % 100, 0xFF - hours / 10000, 0xFF - hours / 100 % 100, 0xFF - hours % 100};
        for (int i = 0; i < values.length; i++) {
            // The int-to-byte cast keeps the low eight bits, so 0xFD is stored as the signed byte
            // -3.
            record[18 + i] = (byte) values[i];
        }
        return record;
    }

    private static BluetoothDevice device(String name, String mac) {
        // getRemoteDevice needs a valid colon-separated address. Each device here gets a distinct
        // one so that the stored address can be matched to its advertisement.
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        shadowOf(device).setName(name);
        return device;
    }

    @Test
    public void aCompanyDeviceIsDecodedAndOthersAreDropped() {
        MyDbModel me = new MyDbModel();
        me.setUserType(20);
        MyInfoDb.getInstance().saveMe(me);
        // The allowed id is lower case while the device advertises "BT0007", so the match this
        // test expects ignores case.
        KltScannableDataModel allowed = new KltScannableDataModel();
        allowed.setLcId("bt0007");
        allowed.save();
        NsBleScanCallback2 scan = new NsBleScanCallback2();

        scan.getDeviceInfo(device("BT0007", "74:F0:7D:C9:AC:07"), record('8', 3, 'E', 210, 135, 48));
        scan.getDeviceInfo(device("BT0008", "74:F0:7D:C9:AC:08"), record('8', 3, 'B', 0, 1, 1));  // not the company's
        scan.getDeviceInfo(device("BT0009", "74:F0:7D:C9:AC:09"), record('3', 3, 'B', 0, 1, 1));  // no such type

        KltDeviceDataModel row = KltDbHelper.getInstance().getDeviceById("BT0007");
        assertEquals("8", row.getType());
        assertEquals("3", row.getTerm());
        assertEquals("E", row.getStatus());
        assertEquals("210", row.getElaspedTime());
        assertEquals("135", row.getCurrentDischargeCount());
        assertEquals("75", row.getRemain());                    // 135 of type 8's 180
        assertEquals("74:F0:7D:C9:AC:07", row.getAddress());
        Calendar start = Calendar.getInstance();
        // The callback dates the install the reported running hours back from now, so 48 hours
        // gives the day two days ago.
        start.add(Calendar.HOUR, -48);
        assertEquals(NSDate.dateFormatDate.format(start.getTime()), row.getInstallDate());
        assertNull(KltDbHelper.getInstance().getDeviceById("BT0008"));
        assertNull(KltDbHelper.getInstance().getDeviceById("BT0009"));
    }
}
