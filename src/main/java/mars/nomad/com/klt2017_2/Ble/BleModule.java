/*
 * Wraps Android's Bluetooth adapter and GATT client in one shared object that turns the adapter
 * on, scans for LE devices, connects to one device by address and writes command bytes to a single
 * characteristic. connect builds a GATT callback that discovers services once the link is up and
 * marks the module connected when discovery succeeds. On an unexpected disconnection it closes and
 * reconnects up to three times, sharing the retry counter mCnt and the gracefulDisconnection flag
 * with onDestroy. The power and lamp methods build byte commands with ByteWriter and pass them to
 * writeLedCharacteristic, which needs the bluetoothGatt created by connect. Results arrive
 * asynchronously through CommonCallback objects, and most failures are logged through
 * ErrorController rather than thrown.
 */
package mars.nomad.com.klt2017_2.Ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import mars.nomad.com.klt2017_2.Ble.Callback.IBleDisconnectionCallback;
import mars.nomad.com.klt2017_2.Ble.Callback.NsBleScanCallback;
import mars.nomad.com.klt2017_2.Ble.Callback.NsBleScanCallback2;
import mars.nomad.com.klt2017_2.Ble.Callback.NsBleScanCallbackForRegister;
import mars.nomad.com.klt2017_2.Ble.DataModel.LinnoBLEDevice;
import mars.nomad.com.klt2017_2.Ble.Util.ByteWriter;
import mars.nomad.com.klt2017_2.Ble.Util.Utility;
import mars.nomad.com.marsinterface.Callback.CommonCallback;
import mars.nomad.com.marsinterface.DataModel.Klt.KltDeviceDataModel;
import mars.nomad.com.marsinterface.Info.Constants;
import mars.nomad.com.marsinterface.Log.ErrorController;
import mars.nomad.com.marsinterface.Util.FilterUtil;
import mars.nomad.com.marsinterface.Util.Predicate;
import mars.nomad.com.marsinterface.Util.StringChecker;

/**
 * mBlueToothAdapter is filled lazily by enableBlueTooth, justScan or justScanForInterval, so
 * connect, stopScan and onDestroy depend on one of those having run first.
 */
public class BleModule {

    /**
     * Holds the context given to the first getInstance call; it is used to register the state
     * receiver and to open GATT connections.
     */
    private Context mContext;

    private List<LinnoBLEDevice> mSearchedDevice;
    private LinnoBLEDevice mConnectedDevice;

    private NsBleScanCallback mScanCallback;

    private BluetoothAdapter mBlueToothAdapter;
    private BluetoothGatt bluetoothGatt;

    private IBleDisconnectionCallback mDisconnectionCallback;
    private BluetoothManager bluetoothManager;
    /**
     * Becomes true only after a successful service discovery and false on every disconnection;
     * isConnected reports it.
     */
    private boolean connected = false;
    private boolean reconnectAvailable = false;

    private NsBleScanCallback2 mScanCallback2;

    /**
     * onDestroy sets this before disconnecting so the STATE_DISCONNECTED branch closes the GATT
     * without retrying; connect clears it at the start of every attempt so a leftover value cannot
     * suppress retries.
     */
    private boolean gracefulDisconnection = false;

    /**
     * Counts reconnection attempts since the last success, graceful disconnection or given-up
     * connection; it is reset to 0 in each of those three cases.
     */
    private int mCnt = 0;

    /**
     * Set by the first getInstance call and returned by every later one.
     */
    public static BleModule instance;

    private BleModule(Context context) {
        mContext = context;
        if (bluetoothManager == null) {
            // The manager is read only by onDestroy, to query the GATT connection state of the
            // connected device.
            bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        }
    }

    /**
     * An existing instance is returned as is, so any context passed after the first call is
     * ignored.
     */
    public static BleModule getInstance(Context context) {
        if (instance == null) {
            instance = new BleModule(context);
        }

        return instance;
    }

    public void startScanAndConnect(final CommonCallback.SingleObjectCallback callback) {
    }

    /**
     * When the adapter is already on, the callback succeeds immediately. Otherwise a one-shot
     * receiver is registered before enable() is called, so the STATE_ON broadcast cannot be
     * missed, and success is reported from that broadcast.
     */
    public void enableBlueTooth(final CommonCallback.SingleObjectCallback<String> callback) {
        try {
            if (mBlueToothAdapter == null) {
                mBlueToothAdapter = BluetoothAdapter.getDefaultAdapter();
            }
            if (!mBlueToothAdapter.isEnabled()) {
                IntentFilter intentFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
                BroadcastReceiver mBleReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        String action = intent.getAction();
                        if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
                            // Only the change to STATE_ON completes the request. Other states leave
                            // the receiver registered and the callback pending.
                            if (state == BluetoothAdapter.STATE_ON) {
                                ErrorController.showMessage("BLE STATE_ON");
                                try {
                                    // Unregistering inside onReceive makes the receiver fire once;
                                    // if it fails, the error is logged and success is still
                                    // reported.
                                    context.unregisterReceiver(this);
                                } catch (Exception e) {
                                    ErrorController.showError(e);
                                }
                                callback.onSuccess("Ble State On.");
                            }
                        }
                    }
                };
                mContext.registerReceiver(mBleReceiver, intentFilter);
                // enable() only starts the switch-on and its result is not checked, so completion
                // depends entirely on the broadcast.
                mBlueToothAdapter.enable();
            } else {
                callback.onSuccess("Ble Already On.");
            }
        } catch (Exception e) {
            ErrorController.showError(e);
            callback.onFailed("Failed to enable Ble.");
        }
    }

    /**
     * Chains enableBlueTooth and connect. An enable failure is passed through unchanged, and
     * connect's boolean result is discarded, so the caller hears only through the callback.
     */
    public void enableBlueToothAndConnect(
            final String address,
            final CommonCallback.SingleObjectCallback callback) {

        try {
            enableBlueTooth(new CommonCallback.SingleObjectCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    ErrorController.showMessage("[Ble Enable] result : " + result);
                    try {
                        // The delay is in milliseconds and blocks the thread that delivers the
                        // success: the receiver's thread, which is the main thread for
                        // registerReceiver without a handler, or the caller's thread when
                        // Bluetooth was already on.
                        if (Constants.BLE_CMD_DELAY > 0) {
                            Thread.sleep(Constants.BLE_CMD_DELAY);
                        }
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                    connect(address, callback);
                }

                @Override
                public void onFailed(String message) {
                    callback.onFailed(message);
                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Starts a legacy LE scan and stores its callback in mScanCallback2 so stopScan can stop the
     * same instance; each call replaces the stored callback, so only the latest scan can be
     * stopped that way.
     */
    public void justScan(final CommonCallback.SingleObjectCallback callback) {
        try {
            if (mBlueToothAdapter == null) {
                mBlueToothAdapter = BluetoothAdapter.getDefaultAdapter();
            }

            mScanCallback2 = new NsBleScanCallback2();
            mBlueToothAdapter.startLeScan(mScanCallback2);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Collects devices found during interval milliseconds, removes duplicates by LcId, then stops
     * the scan and delivers the list once from the handler's thread.
     */
    public void justScanForInterval(
            final Handler handler,
            long interval,
            final CommonCallback.SingleObjectCallback<List<KltDeviceDataModel>> callback) {
        try {
            if (mBlueToothAdapter == null) {
                mBlueToothAdapter = BluetoothAdapter.getDefaultAdapter();
            }

            // The list is filled from the scan callback thread and read by the handler runnable,
            // so additions are guarded by synchronizing on it.
            final List<KltDeviceDataModel> result = new ArrayList<>();
            final NsBleScanCallbackForRegister registerCallback =
                    new NsBleScanCallbackForRegister(new CommonCallback.SingleSelectionCallback<KltDeviceDataModel>() {
                        @Override
                        public void onSelection(final KltDeviceDataModel selection) {
                            try {
                                synchronized (result) {
                                    // Duplicates are matched by LcId without regard to case: if
                                    // results with LcId "a1" and "A1" both arrive, only the first
                                    // is kept.
                                    if (!FilterUtil.isItemExist(result, new Predicate<KltDeviceDataModel>() {
                                        @Override
                                        public boolean apply(KltDeviceDataModel model) {
                                            if (model.getLcId().equalsIgnoreCase(selection.getLcId())) {
                                                return true;
                                            }
                                            return false;
                                        }
                                    })) {
                                        result.add(selection);
                                    }
                                }
                            } catch (Exception e) {
                                ErrorController.showError(e);
                            }
                        }
                    });
            // The stop is scheduled before the scan starts, so the delay counts from this post; if
            // startLeScan throws, the runnable still runs later and delivers whatever the list
            // holds.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mBlueToothAdapter.stopLeScan(registerCallback);
                    for (KltDeviceDataModel model : result) {
                        // Every collected device is marked online before delivery, since being
                        // seen during the scan is taken as presence.
                        model.setOnline(true);
                    }
                    callback.onSuccess(result);
                }
            }, interval);
            mBlueToothAdapter.startLeScan(registerCallback);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Returns true once a connection attempt has started and false when the address is rejected or
     * no device object is obtained. Only the rejected address also calls onFailed; the outcome of
     * a started attempt arrives through the callback.
     */
    public boolean connect(final String address, final CommonCallback.SingleObjectCallback callback) {
        if (StringChecker.isStringNotNull(address)) {
            // Addresses starting with "BTC" fail at once, before the adapter is touched.
            if (address.startsWith("BTC")) {
                callback.onFailed("Device is not near the current position.");
                return false;
            }
        }
        BluetoothDevice device = mBlueToothAdapter.getRemoteDevice(address);
        if (device == null) {
            ErrorController.showMessage("Device not found.  Unable to connect.");
            return false;
        }
        // Each attempt, including every retry, starts as non-graceful so an unexpected drop leads
        // to a retry.
        gracefulDisconnection = false;
        ErrorController.showMessage("Connecting to device : " + device.getName());
        // Each call builds a new callback that captures address and callback, so every retry
        // reconnects to the same device and reports to the same caller.
        final BluetoothGattCallback bleCallback = new BluetoothGattCallback() {

            @Override
            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    ErrorController.showMessage("bleCallback - connected (service not discovered)");
                    // Success is not reported here; the caller hears about the connection only
                    // after onServicesDiscovered.
                    bluetoothGatt.discoverServices();

                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    ErrorController.showMessage("bleCallback - disconnected");
                    connected = false;
                    if (mDisconnectionCallback != null) {
                        // The disconnection listener is told about every drop, graceful or not,
                        // before the retry decision is made.
                        mDisconnectionCallback.onDisconnection();
                    }
                    if (gracefulDisconnection) {
                        gracefulDisconnection = false;
                        try {
                            bluetoothGatt.close();
                        } catch (Exception e) {
                            ErrorController.showError(e);
                        }
                        mCnt = 0;
                    } else {
                        // Unexpected disconnection: retry up to three times
                        if (mCnt < 3) {
                            ErrorController.showMessage("RetryCnt : " + mCnt);
                            mCnt++;
                            try {
                                // The old GATT is closed before reconnecting, since connect
                                // creates a new one and overwrites bluetoothGatt.
                                bluetoothGatt.close();
                            } catch (Exception e) {
                                ErrorController.showError(e);
                            }

                            try {
                                // Waits one second on the callback's thread before reconnecting.
                                Thread.sleep(1000L);
                            } catch (Exception e) {
                                ErrorController.showError(e);
                            }
                            // Trace: drops at mCnt 0, 1 and 2 each log the count, increment it and
                            // reconnect; a fourth drop finds mCnt 3, resets it and reports
                            // failure, giving four attempts in total.
                            connect(address, callback);
                        } else {
                            mCnt = 0;
                            try {
                                bluetoothGatt.close();
                            } catch (Exception e) {
                                ErrorController.showError(e);
                            }
                            // Failure is reported only when retries are exhausted; intermediate
                            // drops never reach the callback.
                            callback.onFailed("Failed to connect to device.");
                        }
                    }
                } else if (newState == BluetoothProfile.STATE_CONNECTING) {
                    ErrorController.showMessage("bleCallback - connecting");
                } else if (newState == BluetoothProfile.STATE_DISCONNECTING) {
                    ErrorController.showMessage("bleCallback - disconnecting");
                } else {
                    ErrorController.showMessage("UNSTABLE UNSTABLE UNSTABLE");
                }
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                // Only a successful discovery marks the module connected and reports success. A
                // failed discovery closes the connection and reports the failure.
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    ErrorController.showMessage("Discovery Success");
                    // Resetting the counter gives any later drop the full three retries.
                    mCnt = 0;
                    connected = true;
                    try {
                        // cancelDiscovery stops classic device discovery; it does not stop LE
                        // scans.
                        mBlueToothAdapter.cancelDiscovery();
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                    callback.onSuccess("[Ble Connection] Ble Connection Success.");
                } else {
                    // A failed discovery closes the GATT without retrying and leaves mCnt
                    // unchanged.
                    gatt.close();
                    callback.onFailed("Failed to connect to device.");
                }
            }
        };

        // On API 26 and later the link is forced onto LE transport with the 1M, 2M and coded PHYs
        // allowed; older versions use the default transport. autoConnect is false, so a direct
        // connection attempt is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ErrorController.showMessage("API LEVEL OVER 26");
            bluetoothGatt = device.connectGatt(mContext, false,
                    bleCallback, BluetoothDevice.TRANSPORT_LE,
                    BluetoothDevice.PHY_LE_1M_MASK | BluetoothDevice.PHY_LE_2M_MASK | BluetoothDevice.PHY_LE_CODED_MASK);
        } else {
            ErrorController.showMessage("API LEVEL UNDER 26");
            bluetoothGatt = device.connectGatt(mContext, false, bleCallback);
        }

        return true;
    }

    /**
     * Enables notifications on the RX characteristic locally and writes the CCCD descriptor so the
     * peer starts sending them; the three results are only logged. A missing service,
     * characteristic or descriptor raises an exception that is caught and logged.
     */
    private void enableTXNotification() {
        try {
            BluetoothGattCharacteristic TxChar = bluetoothGatt.getService(Utility.RX_SERVICE_UUID)
                    .getCharacteristic(Utility.RX_CHAR_UUID);
            boolean res = bluetoothGatt.setCharacteristicNotification(TxChar, true);
            BluetoothGattDescriptor descriptor = TxChar.getDescriptor(Utility.CCCD);
            boolean result1 = descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            boolean result2 = bluetoothGatt.writeDescriptor(descriptor);
            ErrorController.showMessage("[enableTXNotification] : " + result1 + ", " + res + ", " + result2);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }


    /**
     * Returns the stored field as is, which may be null.
     */
    public LinnoBLEDevice getConnectedDevice() {
        return mConnectedDevice;
    }

    /**
     * The power and lamp methods treat this list's size as the number of available devices: at
     * least one for A, at least two for B.
     */
    public List<LinnoBLEDevice> getSearchedDevice() {
        return mSearchedDevice;
    }

    /**
     * Sets the graceful flag before disconnecting so the STATE_DISCONNECTED callback closes the
     * GATT and skips retries; closing happens there, not here. Without a GATT only the flag is
     * set, and it stays true until the next connect.
     */
    public void onDestroy() {
        try {
            gracefulDisconnection = true;
            if (bluetoothGatt != null) {
                try {
                    mBlueToothAdapter.cancelDiscovery();
                } catch (Exception e) {
                    ErrorController.showError(e);
                }
                ErrorController.showMessage("Ble onDestroy Called");
                if (bluetoothGatt != null) {
                    int connectionState = bluetoothManager.getConnectionState(bluetoothGatt.getDevice(), BluetoothProfile.GATT);
                    bluetoothGatt.disconnect();
                }
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Looks up a method named refresh by reflection and calls it. While it returns false it is
     * called again, up to 100 extra times, and the extra-call count is logged: success on the
     * first call logs 0, success on the third logs 2. getMethod throws when the lookup fails, and
     * that exception is logged.
     */
    private void refreshDeviceCache(BluetoothGatt gatt) {
        try {
            if (gatt != null) {
                final Method refresh = gatt.getClass().getMethod("refresh");
                if (refresh != null) {
                    boolean refreshed = (boolean) refresh.invoke(gatt);
                    int i = 0;
                    while (refreshed == false) {
                        if (i < 100) {
                            refreshed = (boolean) refresh.invoke(gatt);
                            ++i;
                        } else {
                            break;
                        }
                    }
                    ErrorController.showMessage("retry refresh : " + i + "   " + refreshed);
                }
            } else {
                ErrorController.showMessage("gatt is null. nothing to refresh.");
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Calls refresh once and returns its result; a null gatt or failed lookup is caught and yields
     * false.
     */
    private boolean refreshDeviceCache2(BluetoothGatt gatt) {
        try {
            final Method refresh = gatt.getClass().getMethod("refresh");
            if (refresh != null) {
                return (boolean) refresh.invoke(gatt);
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
        return false;
    }

    /**
     * Holds a single listener; registering replaces any previous one.
     */
    public void registerDisconnectionCallback(IBleDisconnectionCallback callback) {
        mDisconnectionCallback = callback;
    }

    public void unRegisterDisconnectionCallback() {
        mDisconnectionCallback = null;
    }

    /**
     * Fails through the callback only when no device is listed; write problems are logged, not
     * reported. The B variants pass 2 where these pass 1.
     */
    public void changePowerA(boolean powerOn, CommonCallback.SingleFailureCallback callback) {
        try {
            byte[] data;
            if (getSearchedDevice() == null || getSearchedDevice().size() == 0) {
                callback.onFailed("Device A not found.");
                return;
            }
            data = ByteWriter.getPowerOnOffByteData(powerOn, 50, 1);
            writeLedCharacteristic(data);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Needs at least two listed devices, otherwise reports failure and writes nothing.
     */
    public void changePowerB(
            boolean powerOn, CommonCallback.SingleFailureCallback callback) {
        try {
            byte[] data;
            if (getSearchedDevice() == null || getSearchedDevice().size() < 2) {
                callback.onFailed("Device B not found.");
                return;
            }
            data = ByteWriter.getPowerOnOffByteData(powerOn, 50, 2);
            writeLedCharacteristic(data);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Needs at least two listed devices, as changePowerB does.
     */
    public void changeLampValueB(int value, int changeType,
                                 CommonCallback.SingleFailureCallback callback) {
        try {
            if (getSearchedDevice() == null || getSearchedDevice().size() < 2) {
                callback.onFailed("Device B not found.");
                return;
            }
            byte[] data;
            // ACTION_DIM_CHANGE writes brightness and ACTION_COOLWARM_CHANGE writes cool/warm. Any
            // other changeType writes nothing and reports no failure.
            switch (changeType) {
                case Utility.ACTION_DIM_CHANGE:
                    data = ByteWriter.getBrightnessChangeByteData(value, 50, 2);
                    writeLedCharacteristic(data);
                    break;
                case Utility.ACTION_COOLWARM_CHANGE:
                    data = ByteWriter.getCoolWarmChangeByteData(value, 50, 2);
                    writeLedCharacteristic(data);
                    break;
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Needs at least one listed device and uses the same changeType rule as changeLampValueB.
     */
    public void changeLampValueA(int value, int changeType,
                                 CommonCallback.SingleFailureCallback callback) {
        try {
            if (getSearchedDevice() == null || getSearchedDevice().size() == 0) {
                callback.onFailed("Device A not found.");
                return;
            }
            byte[] data;
            switch (changeType) {
                case Utility.ACTION_DIM_CHANGE:
                    data = ByteWriter.getBrightnessChangeByteData(value, 50, 1);
                    writeLedCharacteristic(data);
                    break;
                case Utility.ACTION_COOLWARM_CHANGE:
                    data = ByteWriter.getCoolWarmChangeByteData(value, 50, 1);
                    writeLedCharacteristic(data);
                    break;
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Looks up the RX service and characteristic on every call and logs without writing when
     * either is missing. A false write status is only logged, not retried. Only
     * NullPointerException is caught, such as when bluetoothGatt is null because connect never
     * ran; other exceptions reach the caller.
     */
    public void writeLedCharacteristic(byte[] value) {
        String printer = ByteWriter.byteToHexString(value);
        try {
            BluetoothGattService RxService = bluetoothGatt.getService(Utility.RX_SERVICE_UUID);
            if (RxService == null) {
                ErrorController.showMessage("Rx service not found! in writeRXCharacteristic()");
                return;
            }
            BluetoothGattCharacteristic RxChar = RxService.getCharacteristic(Utility.RX_CHAR_UUID);
            if (RxChar == null) {
                ErrorController.showMessage("Rx charateristic not found!");
                return;
            }
            RxChar.setValue(value);
            boolean status = bluetoothGatt.writeCharacteristic(RxChar);
            ErrorController.showMessage("writeRxChar led status : " + status + "  data : " + printer);
        } catch (NullPointerException e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Reflects the last successful discovery and changes to false only when a disconnection
     * callback arrives.
     */
    public boolean isConnected() {
        return connected;
    }

    public void stopScan() {
        try {
            ErrorController.showMessage("[BleModule] stop scan");
            // Stops only the scan started by justScan; scans from justScanForInterval stop through
            // their own scheduled runnable.
            mBlueToothAdapter.stopLeScan(mScanCallback2);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Stores the flag exactly as given.
     */
    public void setReconnectAvailable(boolean reconnectAvailable) {
        this.reconnectAvailable = reconnectAvailable;
    }
}
