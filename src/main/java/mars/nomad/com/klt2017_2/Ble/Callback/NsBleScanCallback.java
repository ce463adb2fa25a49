/*
 * BLE scan callback that holds a reference to the device list its creator passes in; onLeScan
 * ignores every advertisement, so reports delivered here change nothing.
 */
package mars.nomad.com.klt2017_2.Ble.Callback;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import java.util.List;

import mars.nomad.com.marsinterface.DataModel.Klt.KltDeviceDataModel;

public class NsBleScanCallback implements BluetoothAdapter.LeScanCallback {

    private List<KltDeviceDataModel> mSearchedDevices;

    public NsBleScanCallback(List<KltDeviceDataModel> searchedDevices){
        mSearchedDevices = searchedDevices;
    }

    @Override
    public void onLeScan(BluetoothDevice btDevice, int rssi, byte[] scanRecord) {

    }

}
