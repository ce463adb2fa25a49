/*
 * Holds one lighting device seen in a BLE scan, with fields decoded from the hex text of its
 * advertisement. Both factories hex-encode the scan record, split it on "0a18" and read fixed
 * character ranges of the text after the first occurrence, at two hex characters per byte; any
 * failure returns null. getIntDeviceType maps the Korean type label back to a numeric code, and
 * replace refreshes a known device from a newer scan.
 */
package mars.nomad.com.klt2017_2.Ble.DataModel;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;

import mars.nomad.com.klt2017_2.Ble.Util.Utility;
import mars.nomad.com.marsinterface.Log.ErrorController;

public class LinnoBLEDevice {

    public String name;
    public String mac;
    public int rssi;
    public String type = "";
    public String luxvalue = "";	// 밝기
    public String pirpower = "";	// 재실감지 시간
    public String luxpower = "";	// 조도설정 레벨
    public String serial = "";
    public String zoneNum = "";
    public String grpNum = "";
    public String coolwarm = "";
    public String bright = "";

    public boolean isSelected = false;

    @Override
    public String toString() {
        return  "name : "+name+", mac : "+mac+", rssi : "+rssi+
                ", type : "+type+", luxvalue : "+luxvalue+", pirpower : "+pirpower+
                ", luxpower : "+luxpower+", serial : "+serial+", zoneNum : "+zoneNum+
                ", grpNum" + grpNum + ", coolwarm" + coolwarm + ", bright" + bright;
    }

    /**
     * Copies only the fields a new scan can change; name, mac, zoneNum, grpNum and isSelected keep
     * their current values.
     */
    public void replace(LinnoBLEDevice dev) {
        this.type = dev.type;
        this.luxvalue = dev.luxvalue;
        this.pirpower = dev.pirpower;
        this.luxpower = dev.luxpower;
        this.serial = dev.serial;
        this.coolwarm = dev.coolwarm;
        this.bright = dev.bright;
        this.rssi = dev.rssi;
    }

    public static LinnoBLEDevice getLinnoBLEDeviceFromResult(BluetoothDevice mBluetoothDevice, int rssi,
                                                             byte[] scanRecord) {
        try {
            LinnoBLEDevice dev = new LinnoBLEDevice();
            dev.name = mBluetoothDevice.getName();
            dev.mac = mBluetoothDevice.getAddress();
            dev.rssi = rssi;
            // This overload has no checks. A record without "0a18" fails at index [1], and a short
            // remainder fails in substring; both are caught and return null. Only the text between
            // the first and second "0a18" is used.
            dev.type = Utility.byteArrayToHex(scanRecord).split("0a18")[1].substring(0, 2);
            dev.luxvalue = Utility.byteArrayToHex(scanRecord).split("0a18")[1].substring(20, 24);
            dev.pirpower = Utility.byteArrayToHex(scanRecord).split("0a18")[1].substring(24, 26);
            dev.luxpower = Utility.byteArrayToHex(scanRecord).split("0a18")[1].substring(26, 28);
            dev.serial = Utility.byteArrayToHex(scanRecord).split("0a18")[1].substring(2, 10);
            dev.zoneNum = Utility.byteArrayToHex(scanRecord).split("0a18")[1].substring(10, 18);
            dev.grpNum = Utility.byteArrayToHex(scanRecord).split("0a18")[1].substring(18, 20);

            // coolwarm and bright are the two halves of the same four characters already stored in
            // luxvalue.
            dev.coolwarm = Utility.byteArrayToHex(scanRecord).split("0a18")[1].substring(20, 22);
            dev.bright = Utility.byteArrayToHex(scanRecord).split("0a18")[1].substring(22, 24);

            // The two hex characters are parsed as decimal: "71" gives 71 and the remote-control
            // label, "72" gives the sensor label, and any other digits give the lamp label. Text
            // such as "7a" throws and returns null.
            switch (Integer.valueOf(dev.type)) {
                case 71:
                    dev.type = "리모컨";
                    break;
                case 72:
                    dev.type = "센서";
                    break;
                default:
                    dev.type = "램프";
                    break;
            }

            return dev;
        } catch (Exception e) {
            ErrorController.showError(e);
            return null;
        }
    }

    public static LinnoBLEDevice getLinnoBLEDeviceFromResult(ScanResult result) {
        try {
            LinnoBLEDevice dev = new LinnoBLEDevice();
            dev.name = result.getDevice().getName();
            dev.mac = result.getDevice().getAddress();
            dev.rssi = result.getRssi();
            // This overload checks each step and returns null itself rather than relying on the
            // exception path.
            if (result.getScanRecord() == null) {
                return null;
            }
            byte[] scanRecord = result.getScanRecord().getBytes();
            if (scanRecord == null) {
                return null;
            }
            String[] parts = Utility.byteArrayToHex(scanRecord).split("0a18");
            // 28 characters cover the furthest range read, luxpower at characters 26–28, which is
            // 14 bytes after the marker.
            if (parts.length < 2 || parts[1].length() < 28) {
                return null;
            }
            dev.type = parts[1].substring(0, 2);
            dev.luxvalue = parts[1].substring(20, 24);
            dev.pirpower = parts[1].substring(24, 26);
            dev.luxpower = parts[1].substring(26, 28);
            dev.serial = parts[1].substring(2, 10);
            dev.zoneNum = parts[1].substring(10, 18);
            dev.grpNum = parts[1].substring(18, 20);

            dev.coolwarm = parts[1].substring(20, 22);
            dev.bright = parts[1].substring(22, 24);

            switch (Integer.valueOf(dev.type)) {
                case 71:
                    dev.type = "리모컨";
                    break;
                case 72:
                    dev.type = "센서";
                    break;
                default:
                    dev.type = "램프";
                    break;
            }
            return dev;
        } catch (Exception e) {
            ErrorController.showError(e);
            return null;
        }
    }

    /**
     * Reverses the label mapping: the sensor label gives "1" and the remote-control label "2",
     * while the lamp label, any other text or null give "0".
     */
    public String getIntDeviceType() {
        if (type != null) {
            if (type.equals("리모컨")) return "2";
            else if (type.equals("센서")) return "1";
        }

        return "0";
    }

}
