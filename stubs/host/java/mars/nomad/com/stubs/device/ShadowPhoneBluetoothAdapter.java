/*
 * Host-side stand-in for the phone's Bluetooth service where Robolectric's ShadowBluetoothAdapter stops
 * short: its enable() switches the adapter on without the ACTION_STATE_CHANGED broadcast that Android
 * sends, which the app waits for. Used through robolectric.properties: shadows=<this class>.
 */
package mars.nomad.com.stubs.device;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothAdapter;

@Implements(BluetoothAdapter.class)
public class ShadowPhoneBluetoothAdapter extends ShadowBluetoothAdapter {

    @Override
    @Implementation
    protected boolean enable() {
        int previousState = getState();
        super.enable();
        if (previousState != BluetoothAdapter.STATE_ON) {
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                    .putExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, previousState)
                    .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        }
        return true;
    }
}
