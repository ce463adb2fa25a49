/*
 * Host-side stand-in for a KLT lubricator, a Bluetooth LE device that is not on this machine. It lives
 * in Robolectric's Bluetooth shadows. While in range it advertises its state to every LE scan the app
 * runs (BluetoothAdapter.startLeScan): once a second on the main looper, and at once on advertise().
 * The scan record carries, at the places the app reads them, its type (byte 18, a character), its term
 * in months (19), its status (20, a character), the error time (21-22), the discharge count (23-24)
 * and the hours since start (25-27), each number in inverted bytes (0xFF - value) of hundreds and units.
 * A GATT connection to it succeeds and offers service fff0 with the writable characteristic fff2. The
 * commands written there (STX, code, 0xFF - code, CR) change its state, which its next advertisements
 * carry: find ('E') is only recorded, purge ('C') adds a discharge, 'a'..'l' set the term to 1..12
 * months. Out of range it stops advertising, and a connection attempt times out after 30 seconds.
 */
package mars.nomad.com.stubs.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class KltDevice {

    public static final UUID SERVICE_UUID = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    public static final UUID COMMAND_UUID = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");
    public static final long ADVERTISING_INTERVAL_MS = 1000;
    public static final long CONNECT_TIMEOUT_MS = 30000;
    private static final int RSSI = -60;
    private static final int GATT_ERROR = 133;

    private static final List<KltDevice> mInRange = new ArrayList<>();
    private static Application mApplication;
    private static boolean mAdvertising;

    private final String mName;
    private final BluetoothDevice mDevice;
    private final char mType;
    private final char mStatus;
    private final int mErrorTime;
    private final int mHoursAfterStart;
    private int mTerm;
    private int mDischargeCount;
    private final List<byte[]> mReceivedCommands = new ArrayList<>();

    private KltDevice(String name, String mac, char type, int term, char status, int errorTime,
                      int dischargeCount, int hoursAfterStart) {
        mName = name;
        mType = type;
        mTerm = term;
        mStatus = status;
        mErrorTime = errorTime;
        mDischargeCount = dischargeCount;
        mHoursAfterStart = hoursAfterStart;
        mDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        shadowOf(mDevice).setName(name);
        shadowOf(mDevice).setGattConnectionInterceptor(this::onNewGattConnection);
    }

    /** Brings a device into range; mac as "74:F0:7D:C9:AC:F1", type and status as the characters it sends. */
    public static KltDevice inRange(String name, String mac, char type, int term, char status,
                                    int errorTime, int dischargeCount, int hoursAfterStart) {
        KltDevice device = new KltDevice(name, mac, type, term, status, errorTime, dischargeCount, hoursAfterStart);
        inRange().add(device);
        if (!mAdvertising) {
            mAdvertising = true;
            new Handler(Looper.getMainLooper()).postDelayed(KltDevice::advertiseAndRepeat, ADVERTISING_INTERVAL_MS);
        }
        return device;
    }

    public void outOfRange() {
        inRange().remove(this);
    }

    /** Each device in range advertises once to every running LE scan. */
    public static void advertise() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        for (KltDevice device : new ArrayList<>(inRange())) {
            for (BluetoothAdapter.LeScanCallback scan : new ArrayList<>(shadowOf(adapter).getLeScanCallbacks())) {
                scan.onLeScan(device.mDevice, RSSI, device.scanRecord());
            }
        }
    }

    public synchronized List<byte[]> getReceivedCommands() {
        return new ArrayList<>(mReceivedCommands);
    }

    public synchronized int getTerm() {
        return mTerm;
    }

    public synchronized int getDischargeCount() {
        return mDischargeCount;
    }

    /** A new Robolectric test starts a new application: devices of the last one are gone. */
    private static List<KltDevice> inRange() {
        if (mApplication != RuntimeEnvironment.getApplication()) {
            mApplication = RuntimeEnvironment.getApplication();
            mInRange.clear();
            mAdvertising = false;
        }
        return mInRange;
    }

    private static void advertiseAndRepeat() {
        advertise();
        if (inRange().isEmpty()) {
            mAdvertising = false;
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(KltDevice::advertiseAndRepeat, ADVERTISING_INTERVAL_MS);
        }
    }

    private synchronized byte[] scanRecord() {
        byte[] record = new byte[62];
        // advertising data: flags (LE general discoverable, no BR/EDR), then manufacturer data 5..29
        record[0] = 2;
        record[1] = 0x01;
        record[2] = 0x06;
        record[3] = 26;
        record[4] = (byte) 0xFF;
        record[18] = (byte) mType;
        record[19] = inverted(mTerm);
        record[20] = (byte) mStatus;
        record[21] = inverted(mErrorTime / 100);
        record[22] = inverted(mErrorTime % 100);
        record[23] = inverted(mDischargeCount / 100);
        record[24] = inverted(mDischargeCount % 100);
        record[25] = inverted(mHoursAfterStart / 10000);
        record[26] = inverted(mHoursAfterStart / 100 % 100);
        record[27] = inverted(mHoursAfterStart % 100);
        // scan response from 31: the complete local name
        byte[] name = mName.getBytes(StandardCharsets.US_ASCII);
        record[31] = (byte) (name.length + 1);
        record[32] = 0x09;
        System.arraycopy(name, 0, record, 33, Math.min(name.length, 29));
        return record;
    }

    private static byte inverted(int value) {
        return (byte) (0xFF - value);
    }

    private void onNewGattConnection(final BluetoothGatt gatt) {
        final ShadowBluetoothGatt shadowGatt = shadowOf(gatt);
        final BluetoothGattCallback appCallback = shadowGatt.getGattCallback();
        Handler handler = new Handler(Looper.getMainLooper());
        if (!inRange().contains(this)) {
            handler.postDelayed(() -> appCallback.onConnectionStateChange(gatt, GATT_ERROR,
                    BluetoothProfile.STATE_DISCONNECTED), CONNECT_TIMEOUT_MS);
            return;
        }
        // the device's side of the link: it hears every write before the app is told of it
        shadowGatt.setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                appCallback.onConnectionStateChange(g, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                appCallback.onServicesDiscovered(g, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
                receive(characteristic.getValue());
                appCallback.onCharacteristicWrite(g, characteristic, status);
            }
        });
        BluetoothGattService service = new BluetoothGattService(SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(COMMAND_UUID,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE));
        shadowGatt.addDiscoverableService(service);
        handler.post(() -> shadowGatt.notifyConnection(mDevice.getAddress()));
    }

    private synchronized void receive(byte[] frame) {
        mReceivedCommands.add(frame.clone());
        if (frame.length != 4 || frame[0] != 0x02 || frame[3] != 0x0D || ((frame[1] + frame[2]) & 0xFF) != 0xFF) {
            return;
        }
        int code = frame[1];
        if (code == 'C') {
            mDischargeCount++;
        } else if (code >= 'a' && code <= 'l') {
            mTerm = code - 'a' + 1;
        }
    }
}
