/*
 * Decodes BLE advertisements from devices named with a "BT" prefix into a KltDeviceDataModel and
 * passes each one to the caller's selection callback. onLeScan starts a worker thread per report
 * that calls getDeviceInfo. The byte layout and inverted-byte decoding match NsBleScanCallback2,
 * but here there is no scannable-list or user-type filter. The model is built by
 * KltDbHelper.getItem and handed straight to the callback.
 */
package mars.nomad.com.klt2017_2.Ble.Callback;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import mars.nomad.com.klt2017_2.Ble.Db.KltDbHelper;
import mars.nomad.com.klt2017_2.Ble.Util.Utility;
import mars.nomad.com.marsinterface.Callback.CommonCallback;
import mars.nomad.com.marsinterface.DataModel.Klt.KltDeviceDataModel;
import mars.nomad.com.marsinterface.Log.ErrorController;
import mars.nomad.com.marsinterface.Util.StringChecker;

public class NsBleScanCallbackForRegister implements BluetoothAdapter.LeScanCallback {

    /**
     * Invoked on the worker thread, not on the thread that started the scan; a null callback
     * throws inside getDeviceInfo, and that error is only logged.
     */
    private CommonCallback.SingleSelectionCallback<KltDeviceDataModel> callback; // 디바이스 발견시 콜백

    public NsBleScanCallbackForRegister(CommonCallback.SingleSelectionCallback<KltDeviceDataModel> callback) {
        this.callback = callback;
    }

    @Override
    public void onLeScan(final BluetoothDevice btDevice, int rssi, final byte[] scanRecord) {

        try {
            // A new thread per advertisement means onSelection can run concurrently, and it runs
            // once for every accepted report, including repeat reports from one device.
            Thread t1 = new Thread(new Runnable() {
                public void run() {
                    if (btDevice != null && StringChecker.isStringNotNull(btDevice.getName()) && btDevice.getName().startsWith("BT")) {
                        ErrorController.showMessage("[BLE] name : " + btDevice.getName() + ", " + Utility.byteArrayToHex(scanRecord));
                        getDeviceInfo(btDevice, scanRecord);

                    }
                }
            });
            t1.start();
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    public void getDeviceInfo(BluetoothDevice device, byte[] scanRecord) {
        if (device != null) {
            try {
                if (device.getName() == null) {
                    return;
                }

                // Only index 18 is covered by this check. A short record keeps the defaults for
                // bytes 19 and 21–27 through their local catches, but a missing byte 20 ends in
                // the outer catch with no callback.
                if (device.getName().startsWith("BT") && scanRecord.length > 18) {
                    String lcId = device.getName();

                    String bleVerValue = new String(new byte[]{scanRecord[18]});    // bleVerValue가 byte임
                    // The single byte is read as a character, and anything other than 1, 2, 4 or 8
                    // ends processing silently.
                    if (!(bleVerValue.equals("1") || bleVerValue.equals("2") || bleVerValue.equals("4") || bleVerValue.equals("8"))) {
                        return;
                    }

                    String term = "1";
                    try {
                        term = "" + kltByteToInt(scanRecord[19]);
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }

                    String currentStatus = new String(new byte[]{scanRecord[20]});  // currentStatus가 byte임

                    String ErrorTime = "0";
                    try {
                        ErrorTime = "" + ((kltByteToInt(scanRecord[21]) * 100) + kltByteToInt(scanRecord[22]));
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }

                    String currentDischargeCount = "0";
                    try {
                        // After inversion this is high*100 + low: 0xFF and 0xF6 give 0*100 + 9 =
                        // 9.
                        currentDischargeCount = "" + ((kltByteToInt(scanRecord[23]) * 100) + kltByteToInt(scanRecord[24]));
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }

                    String hoursAfterStart = "0";
                    try {
                        // Three inverted bytes act as base-100 digits: 0xFE, 0xFD and 0xFC give
                        // 1*10000 + 2*100 + 3 = 10203.
                        hoursAfterStart = "" + ((kltByteToInt(scanRecord[25]) * 10000) + (kltByteToInt(scanRecord[26]) * 100) + kltByteToInt(scanRecord[27]));
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }

                    ErrorController.showMessage("[" + lcId + "] type : " + bleVerValue + ", term : " + term + ", currentStatus : " + currentStatus + ", ErrorTime : " + ErrorTime + ", currentDischargeCount : " + currentDischargeCount + ", hoursAfterStart : " + hoursAfterStart);

                    // This class keeps no record of devices it has already reported, so every
                    // parsed advertisement reaches the callback.
                    callback.onSelection(KltDbHelper.getInstance().getItem(lcId, bleVerValue, term, currentDischargeCount, currentStatus, ErrorTime, device.getAddress(), hoursAfterStart));
                }
            } catch (Exception e) {
                ErrorController.showError(e);
            }

        }
    }

    /**
     * Same inversion as in NsBleScanCallback2: the result is 255 minus the unsigned byte value.
     */
    public static int kltByteToInt(byte sourceByte) {
        int result = 0;
        try {
            result = 0xFF - unsigned(sourceByte);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
        return result;
    }


    static public int unsigned(byte b)
    {
        return b & 0xFF;
    }

}
