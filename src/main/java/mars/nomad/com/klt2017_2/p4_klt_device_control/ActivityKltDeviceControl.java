/*
 * Drives the control screen for one KLT device. It loads the device from the launching intent
 * through DeviceControlPresenter, shows its term and oil type, and turns taps into BLE commands
 * and server updates. Find and purge send a fixed byte command over BLE and log the action to the
 * server. The term and oil-type pickers change the presenter's device record, push it through
 * KltDevicePresenter.updateDevice and redraw with setUi. Each BLE command runs enable, connect,
 * write and teardown, pausing Constants.BLE_CMD_DELAY ms between steps, while isRunningCmd stays
 * set and the back key is ignored.
 */
package mars.nomad.com.klt2017_2.p4_klt_device_control;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.atomic.AtomicInteger;

import mars.nomad.com.klt2017_2.Ble.BleModule;
import mars.nomad.com.klt2017_2.Ble.Util.ByteWriter;
import mars.nomad.com.klt2017_2.R;
import mars.nomad.com.klt2017_2.p2_main.KltDeviceMvp.KltDevicePresenter;
import mars.nomad.com.klt2017_2.p4_klt_device_control.Dialog.DialogCustomOilType;
import mars.nomad.com.klt2017_2.p4_klt_device_control.mvp.DeviceControlPresenter;
import mars.nomad.com.klt2017_2.p5_commonDialog.CommonDialogNumPicker2;
import mars.nomad.com.marsinterface.Callback.CommonCallback;
import mars.nomad.com.marsinterface.DataModel.Klt.KltDeviceDataModel;
import mars.nomad.com.marsinterface.Event.KltTimeUpdateEvent;
import mars.nomad.com.marsinterface.Info.Constants;
import mars.nomad.com.marsinterface.Language.NsLanguageWrapper;
import mars.nomad.com.marsinterface.Log.ErrorController;
import mars.nomad.com.marsinterface.View.BaseActivity;
import mars.nomad.com.marsinterface.View.RelativeLayoutLoading;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Application      : KLT2017_2
 * Module           : 1. 장치통제 액티비티
 * Description      : 1. 아이템을 선택했을 때 해당 장치를 컨트롤한다.
 */

public class ActivityKltDeviceControl extends BaseActivity {

    private Context mContext = null;
    private DeviceControlPresenter mPresenter = null;

    private RelativeLayoutLoading relativeLayoutLoading = null;
    private RelativeLayout relativeLayoutTouch = null;
    private RelativeLayout relativeLayoutFind = null;
    private TextView textViewFind = null;
    private RelativeLayout relativeLayoutPurge = null;
    private TextView textViewPurge = null;
    private LinearLayout linearLayoutChangeTerm = null;
    private TextView textViewMonth = null;
    private LinearLayout linearLayoutChangeOilType = null;
    private TextView textViewOilType = null;
    private TextView textViewChangeTermDescription = null;
    private TextView textViewTitle = null;
    private RelativeLayout relativeLayoutClose = null;

    private BleModule mModule = null;

    private AtomicInteger mSecret = new AtomicInteger(0);
    /**
     * Lock held while the time-update event handler checks the device id and writes the month
     * label.
     */
    private Object mSync = new Object();

    private Timer serverUploadTimer = null;
    /**
     * Set at the start of sendCommand and cleared by whichever BLE callback ends the sequence;
     * while it is true, onBackPressed does nothing.
     */
    private boolean isRunningCmd = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_klt_device_control);

        initView();
        setEvent();

        this.setLightStatusBar(this.getWindow().getDecorView(), this);
        setStatusBarColor(R.color.colorBg2);

        getData();
    }

    @Override
    protected void initView() {
        try {
            mContext = this;
            // Created before setEvent and getData, because every handler, server call and redraw
            // reads the device model held by this presenter.
            mPresenter = new DeviceControlPresenter();
            // sendCommand, onBackPressed and onDestroy all work through this one module reference.
            mModule = BleModule.getInstance(mContext);

            relativeLayoutLoading = (RelativeLayoutLoading) findViewById(R.id.relativeLayoutLoading);
            relativeLayoutTouch = (RelativeLayout) findViewById(R.id.relativeLayoutTouch);
            relativeLayoutFind = (RelativeLayout) findViewById(R.id.relativeLayoutFind);
            textViewFind = (TextView) findViewById(R.id.textViewFind);
            relativeLayoutPurge = (RelativeLayout) findViewById(R.id.relativeLayoutPurge);
            textViewPurge = (TextView) findViewById(R.id.textViewPurge);
            linearLayoutChangeTerm = (LinearLayout) findViewById(R.id.linearLayoutChangeTerm);
            textViewMonth = (TextView) findViewById(R.id.textViewMonth);
            linearLayoutChangeOilType = (LinearLayout) findViewById(R.id.linearLayoutChangeOilType);
            textViewOilType = (TextView) findViewById(R.id.textViewOilType);
            textViewChangeTermDescription = (TextView) findViewById(R.id.textViewChangeTermDescription);
            textViewTitle = (TextView) findViewById(R.id.textViewTitle);
            relativeLayoutClose = (RelativeLayout) findViewById(R.id.relativeLayoutClose);
        } catch (Exception e){
            ErrorController.showError(e);
        }
    }

    @Override
    protected void setEvent() {
        try {

            // Attaching an empty listener makes this layout clickable, so taps on it are consumed
            // there and do nothing.
            relativeLayoutTouch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });

            relativeLayoutClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

            relativeLayoutFind.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The server access log is requested straight after sendCommand is started,
                    // whether or not the BLE write later succeeds; no completion action is passed.
                    sendCommand(ByteWriter.getFindCommand(), null);
                    commandToServer("FIND");
                }
            });

            relativeLayoutPurge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sendCommand(ByteWriter.getPurgeCommand(), null);
                    commandToServer("PURGE");
                }
            });

            linearLayoutChangeOilType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Builds "PL1" to "PL20" at indexes 0 to 19, then adds the localized
                    // manual-entry label at index 20.
                    final List<String> menu = new ArrayList<>();
                    for (int i = 1; i <= 20; i++) {
                        String menuItem = "PL" + i;
                        menu.add(menuItem);
                    }

                    menu.add(NsLanguageWrapper.getInstance().getStringSet().getP0129_manual_oil_type());

                    new CommonDialogNumPicker2(
                            mContext,
                            mContext.getResources().getString(R.string.app_name),
                            menu,
                            new CommonCallback.SingleSelectionCallback<String>() {
                                @Override
                                public void onSelection(String val) {
                                    // A PL entry is stored by its list index with an empty custom
                                    // name, e.g. choosing "PL3" passes 2. The manual label instead
                                    // opens DialogCustomOilType, which stores code 98 with the
                                    // typed name.
                                    if (!val.equalsIgnoreCase(NsLanguageWrapper
                                            .getInstance().getStringSet().getP0129_manual_oil_type())) {
                                        int oil = menu.indexOf(val);
                                        mPresenter.updateOilTypeDb(oil, "");
                                    } else {
                                        new DialogCustomOilType(
                                                mContext,
                                                new CommonCallback.SingleSelectionCallback<String>() {
                                                    @Override
                                                    public void onSelection(String val) {
                                                        mPresenter.updateOilTypeDb( 98, val);
                                                        updateOilTypeToServer();
                                                    }
                                                })
                                                .show();
                                    }
                                    // Runs after either branch. For a PL entry this is the only
                                    // server push. For the manual label it runs once the custom
                                    // dialog is shown, and that dialog's callback pushes again
                                    // after a name is entered.
                                    updateOilTypeToServer();
                                }
                            })
                            .show();

                }
            });

            linearLayoutChangeTerm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Twelve entries, "1 <month>" through "12 <month>", at indexes 0 to 11.
                    final List<String> menu = new ArrayList<String>();
                    menu.add("1 " + NsLanguageWrapper.getInstance().getStringSet().getP4_control_month());
                    menu.add("2 " + NsLanguageWrapper.getInstance().getStringSet().getP4_control_month());
                    menu.add("3 " + NsLanguageWrapper.getInstance().getStringSet().getP4_control_month());
                    menu.add("4 " + NsLanguageWrapper.getInstance().getStringSet().getP4_control_month());
                    menu.add("5 " + NsLanguageWrapper.getInstance().getStringSet().getP4_control_month());
                    menu.add("6 " + NsLanguageWrapper.getInstance().getStringSet().getP4_control_month());
                    menu.add("7 " + NsLanguageWrapper.getInstance().getStringSet().getP4_control_month());
                    menu.add("8 " + NsLanguageWrapper.getInstance().getStringSet().getP4_control_month());
                    menu.add("9 " + NsLanguageWrapper.getInstance().getStringSet().getP4_control_month());
                    menu.add("10 " + NsLanguageWrapper.getInstance().getStringSet().getP4_control_month());
                    menu.add("11 " + NsLanguageWrapper.getInstance().getStringSet().getP4_control_month());
                    menu.add("12 " + NsLanguageWrapper.getInstance().getStringSet().getP4_control_month());
                    new CommonDialogNumPicker2(
                            mContext,
                            mContext.getResources().getString(R.string.app_name),
                            menu,
                            new CommonCallback.SingleSelectionCallback<String>() {

                                @Override
                                public void onSelection(String val) {
                                    // The chosen label text is passed as-is to
                                    // ByteWriter.getMonthCommand to build the BLE bytes.
                                    sendCommand(ByteWriter.getMonthCommand(val), new CommonCallback.SingleActionCallback() {
                                        @Override
                                        public void onAction() {

                                        }
                                    });
                                    // The database receives the list index, e.g. "3 <month>" gives
                                    // 2. This happens right after the BLE command is started,
                                    // without waiting for it to finish.
                                    int month = menu.indexOf(val);      // 선택한 월 값
                                    mPresenter.updateDeviceDb(month);
                                    updateTermToServer();
                                    // setUi redraws from the presenter's model at once;
                                    // updateTermToServer redraws again when the server accepts the
                                    // change.
                                    setUi();
                                }
                            })
                            .show();
                }
            });
        } catch (Exception e){
            ErrorController.showError(e);
        }
    }

    /**
     * Sends the presenter's device model, already changed by updateOilTypeDb, to the server.
     * Success redraws the screen; failure shows the server's message as a toast.
     */
    private void updateOilTypeToServer() {
        try {
            KltDevicePresenter.getInstance().updateDevice(
                    mPresenter.getDeviceDataModel(),
                    new CommonCallback.SingleObjectCallback() {
                        @Override
                        public void onSuccess(Object object) {
                            setUi();
                        }

                        @Override
                        public void onFailed(String message) {
                            ErrorController.showToast(mContext, message);
                        }
                    });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }


    /**
     * Same server push and handling as updateOilTypeToServer, used after a term change.
     */
    private void updateTermToServer(){
        try {
            KltDevicePresenter.getInstance().updateDevice(
                    mPresenter.getDeviceDataModel(),
                    new CommonCallback.SingleObjectCallback() {
                        @Override
                        public void onSuccess(Object object) {
                            setUi();
                        }

                        @Override
                        public void onFailed(String message) {
                            ErrorController.showToast(mContext, message);
                        }
                    });
        }catch (Exception e){
            ErrorController.showError(e);
        }
    }

    /**
     * Records an access entry carrying the action name ("FIND" or "PURGE") for the current device.
     * Success redraws the screen; a failure shows nothing to the user.
     */
    private void commandToServer(String cmd){
        try {
            KltDevicePresenter.getInstance().insertAccessDeviceLog(
                    mPresenter.getDeviceDataModel()
                    , cmd
                    , new CommonCallback.SingleObjectCallback() {
                        @Override
                        public void onSuccess(Object object) {
                            setUi();
                        }

                        @Override
                        public void onFailed(String message) {
                            // TODO 서버업데이트 실패
                        }
                    });
        }catch (Exception e){
            ErrorController.showError(e);
        }
    }

    /**
     * Runs one BLE command as a chain of callbacks: enable Bluetooth, connect to the presenter's
     * device address, write data to the LED characteristic, then call mModule.onDestroy to close
     * the session. It sleeps Constants.BLE_CMD_DELAY ms before the connect, before the write and
     * before the teardown; a value of 0 or less skips each pause. action runs on the UI thread
     * only after a successful write.
     */
    private void sendCommand(final byte data[], final CommonCallback.SingleActionCallback action){
        try{

            // cmd only feeds the second log line below.
            String cmd = "";
            if( data.equals(ByteWriter.getFindCommand()) ) {
                cmd = "FIND";
            }

            // Guarded to KITKAT and later because StandardCharsets is only available from API 19.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Log.i("DeviceControl", "command:" + new String(data, StandardCharsets.UTF_8));
            }
            Log.i("DeviceControl", "command:" + cmd);

            // The loading overlay and the flag are set before any BLE call, so the back key is
            // ignored from here until a callback clears the flag.
            startLoading(relativeLayoutLoading);
            isRunningCmd = true;

                mModule.enableBlueTooth(new CommonCallback.SingleObjectCallback<String>() {
                    @Override
                    public void onSuccess(String object) {
                        ErrorController.showMessage("[Ble Enable] result : " + object);

                        try {
                            // Sleeps on whichever thread delivers this callback. BLE_CMD_DELAY is
                            // a global that DialogDelayInput can change at any time.
                            if (Constants.BLE_CMD_DELAY > 0) {
                                Thread.sleep(Constants.BLE_CMD_DELAY);
                            }
                        } catch (Exception e) {
                            ErrorController.showError(e);
                        }

                        mModule.connect(mPresenter.getDeviceDataModel().getAddress(), new CommonCallback.SingleObjectCallback() {
                            @Override
                            public void onSuccess(Object object) {
                                ErrorController.showMessage("[ActivityKltDeviceControl] connection complete");

                                try {
                                    if (Constants.BLE_CMD_DELAY > 0) {
                                        Thread.sleep(Constants.BLE_CMD_DELAY);
                                    }
                                } catch (Exception e) {
                                    ErrorController.showError(e);
                                }
                                mModule.writeLedCharacteristic(data);

                                try {
                                    if (Constants.BLE_CMD_DELAY > 0) {
                                        Thread.sleep(Constants.BLE_CMD_DELAY);
                                    }
                                } catch (Exception e) {
                                    ErrorController.showError(e);
                                }
                                // The BLE session is torn down after each successful write, so the
                                // next command enables and connects again from the start.
                                mModule.onDestroy();
                                isRunningCmd = false;
                                // runOnUiThread runs the block directly if the callback is already
                                // on the main thread, and otherwise posts it there.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (action != null) {
                                            action.onAction();
                                        }
                                        stopLoading(relativeLayoutLoading);
                                    }
                                });

                            }

                            @Override
                            public void onFailed(String message) {
                                // On a failed connect the flag is cleared, the loading overlay
                                // stops and the message is shown; action is not run.
                                isRunningCmd = false;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ErrorController.showToast(mContext, message);
                                        stopLoading(relativeLayoutLoading);
                                    }
                                });
                            }
                        });
                    }

                    @Override
                    public void onFailed(String message) {
                        // If Bluetooth cannot be enabled, the cleanup is the same as for a failed
                        // connect.
                        isRunningCmd = false;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ErrorController.showToast(mContext, message);
                                stopLoading(relativeLayoutLoading);
                            }
                        });
                    }
                });

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Asks the presenter to load the device from the launching intent. If that fails, the screen
     * shows a toast and closes before any UI is drawn.
     */
    private void getData(){
        try{
            if (!mPresenter.getData(getIntent())){
                ErrorController.showToast(mContext, "장치 정보를 불러오지 못했습니다.");
                finish();
                return;
            } else {
                setUi();
                startBleUpdate();
            }
        } catch (Exception e){
            ErrorController.showError(e);
        }
    }

    private void startBleUpdate() {
    }

    /**
     * Fetches the device again through the presenter and redraws every label from
     * NsLanguageWrapper's current string set, so it can be called after any change. A failed fetch
     * closes the screen.
     */
    private void setUi(){
        try{
            mPresenter.getDeviceData(new CommonCallback.SingleObjectCallback<KltDeviceDataModel>() {
                @Override
                public void onSuccess(KltDeviceDataModel object) {
                    textViewChangeTermDescription.setText(NsLanguageWrapper.getInstance().getStringSet().getP4_control_change_month_detail());
                    textViewTitle.setText(NsLanguageWrapper.getInstance().getStringSet().getP4_control_title());
                    // The month label reads the presenter's model, while the oil-type label below
                    // reads the object passed to this callback.
                    textViewMonth.setText(mPresenter.getDeviceDataModel().getTerm() + NsLanguageWrapper.getInstance().getStringSet().getP4_control_month());
                    textViewPurge.setText(NsLanguageWrapper.getInstance().getStringSet().getP4_control_purge());
                    textViewFind.setText(NsLanguageWrapper.getInstance().getStringSet().getP4_control_find_device());

                    // Oil type "99" shows the stored custom name; any other value shows "PL"
                    // followed by the value, e.g. "5" becomes "PL5".
                    if(object.getOilType()!=null && object.getOilType().equalsIgnoreCase("99")){
                        textViewOilType.setText(object.getOil_custom());
                    }
                    else {
                        textViewOilType.setText("PL" + object.getOilType());
                    }
                }

                @Override
                public void onFailed(String message) {
                    ErrorController.showToast(mContext, message);
                    finish();
                }
            });

        } catch (Exception e){
            ErrorController.showError(e);
        }
    }


    /**
     * 함수명		: stopBleUpdate
     * 설명		: Ble 업데이트 정지.
     **/
    private void stopBleUpdate() {
        // Only turns off automatic reconnect on the shared module; the module itself is released
        // in onDestroy.
        try {
            BleModule.getInstance(mContext).setReconnectAvailable(false);
        } catch (Exception e) {
            try {
                ErrorController.showError(e);
            } catch (Exception ex) {
                ErrorController.showError(ex);
            }
        }
    }

    // procedure --------------------------------------------------------------------------- start
    @Override
    protected void onStop() {

        // Called before super, so reconnect is turned off whenever the screen leaves the
        // foreground.
        stopBleUpdate();

        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Releases the BLE module even if no command ran; sendCommand already does the same after
        // each successful write.
        super.onDestroy();

        try {
            if (mModule != null) {
                mModule.onDestroy();
            }
        } catch (Exception e){
            ErrorController.showError(e);
        }
    }
    // procedure --------------------------------------------------------------------------- end

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnKltTimeUpdateEvent(KltTimeUpdateEvent event) {
        try {
            // The label changes only when the event's lcId matches this device's lcId, compared
            // without regard to case, and only once the month view is bound.
            synchronized (mSync) {
                if(getActivity()!=null && textViewMonth!=null && event.lcId.equalsIgnoreCase(mPresenter.getDeviceDataModel().getLcId()) ){
                    textViewMonth.setText(event.month+NsLanguageWrapper.getInstance().getStringSet().getP4_control_month());
                }

            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // While a command is running the back key does nothing. Otherwise the module is
            // released and the screen closes without calling super.
            if (!isRunningCmd) {
                if (mModule != null) {
                    mModule.onDestroy();
                }
                finish();
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
