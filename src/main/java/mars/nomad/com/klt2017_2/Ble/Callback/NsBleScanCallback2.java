/*
 * Decodes advertisements from BLE devices whose name starts with "BT" and stores their status
 * through KltDbHelper. The constructor loads the scannable-device list once. onLeScan hands each
 * report to a new thread that runs getDeviceInfo, which reads fixed byte positions of the scan
 * record. A record is saved only when the name is in that list or the current user's type is 1.
 */
package mars.nomad.com.klt2017_2.Ble.Callback;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import java.util.ArrayList;
import java.util.List;

import mars.nomad.com.klt2017_2.Ble.Db.KltDbHelper;
import mars.nomad.com.klt2017_2.Ble.Util.Utility;
import mars.nomad.com.marsinterface.CommonDbManager;
import mars.nomad.com.marsinterface.DBHelper.MyInfoDb;
import mars.nomad.com.marsinterface.DataModel.Klt.KltScannableDataModel;
import mars.nomad.com.marsinterface.Log.ErrorController;
import mars.nomad.com.marsinterface.Util.StringChecker;

public class NsBleScanCallback2 implements BluetoothAdapter.LeScanCallback {
    /**
     * Loaded once in the constructor and only read afterwards; if the database load throws it
     * stays empty, and only the user-type branch can save.
     */
    private List<KltScannableDataModel> mScannableList;

    public NsBleScanCallback2() {
        mScannableList = new ArrayList<>();

        try {
            // DB에서 유저가 스캔할 수 있는 디바이스 리스트 변수에 담아놓음
            mScannableList = CommonDbManager.getList(KltScannableDataModel.class);

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    public void onLeScan(final BluetoothDevice btDevice, int rssi, final byte[] scanRecord) {
        try {
            // Every advertisement starts its own thread, so parsing and database writes run off
            // the scan callback thread and several reports can be handled at the same time.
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
                if( device.getName() == null) {
                    return;
                }

                // The length check guarantees only index 18. A missing byte at 19 or 21–27 keeps
                // that field's default through its local catch, but a missing byte 20 reaches the
                // outer catch and nothing is saved.
                if (device.getName().startsWith("BT")
                        && scanRecord.length > 18) {
                    String lcId = device.getName();

                    String bleVerValue = new String(new byte[]{scanRecord[18]});    // bleVerValue가 byte임
                    // The byte is decoded as a one-character string, so only the characters 1, 2,
                    // 4 or 8 pass; any other value drops the advertisement.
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
                        // Two inverted bytes combine as base-100 digits: 0xFD and 0xF0 give 2*100
                        // + 15 = 215.
                        ErrorTime = "" + ((kltByteToInt(scanRecord[21]) * 100) + kltByteToInt(scanRecord[22]));
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }

                    String currentDischargeCount = "0";
                    try {
                        currentDischargeCount = "" + ((kltByteToInt(scanRecord[23]) * 100) + kltByteToInt(scanRecord[24]));
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }

                    String hoursAfterStart = "0";
                    try {
                        hoursAfterStart = "" + ((kltByteToInt(scanRecord[25]) * 10000) + (kltByteToInt(scanRecord[26]) * 100) + kltByteToInt(scanRecord[27]));
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }

                    ErrorController.showMessage("[" + lcId + "] type : " + bleVerValue + ", term : " + term + ", currentStatus : " + currentStatus + ", ErrorTime : " + ErrorTime + ", currentDischargeCount : " + currentDischargeCount + ", hoursAfterStart : " + hoursAfterStart);

                    // Both branches save identical values; the second lets a user of type 1 record
                    // devices that are absent from the scannable list.
                    if (isScannable(lcId)) {
                        KltDbHelper.getInstance().saveItem(lcId, bleVerValue, term, currentDischargeCount
                                , currentStatus, ErrorTime, device.getAddress(), hoursAfterStart);
                    }else if (MyInfoDb.getInstance().getMe().getUserType() == 1) {
                        KltDbHelper.getInstance().saveItem(lcId, bleVerValue, term, currentDischargeCount
                                , currentStatus, ErrorTime, device.getAddress(), hoursAfterStart);
                    }
                }
            } catch (Exception e) {
                ErrorController.showError(e);
            }

        }
    }

    /**
     * Case-insensitive comparison of the name with each stored lcId; entries with a null lcId are
     * skipped, and a null name never matches.
     */
    private boolean isScannable(String deviceName) {
        boolean result = false;

        try {
            for (KltScannableDataModel model : mScannableList) {
                if (model.getLcId() != null && deviceName != null && model.getLcId().equalsIgnoreCase(deviceName)) {
                    result = true;
                    break;
                }
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }

        return result;
    }

    /**
     * Inverts the byte after reading it as unsigned: 0xFE (-2) reads as 254 and returns 255 - 254
     * = 1; 0xFF returns 0 and 0x00 returns 255.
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


    /**
     * The mask drops sign extension, so byte -1 reads as 255.
     */
    static public int unsigned(byte b)
    {
        return b & 0xFF;
    }

}
