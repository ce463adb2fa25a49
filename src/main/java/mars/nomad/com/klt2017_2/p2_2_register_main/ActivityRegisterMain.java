/*
 * Scans for nearby BLE devices, lists them, and lets the user register, remove, signal or log out.
 * onCreate calls initView, then setEvent, then refreshList. refreshList turns Bluetooth on and
 * scans for 6000 ms, and loadList gives the found devices to RegisterMainPresenter, which builds
 * the adapter. The adapter reports taps back through a listener: item selection, sending a
 * command, and long clicks on registered items. The isRunningCmd flag is shared by that listener
 * and sendCommand, so only one connect-and-write sequence runs at a time.
 */
package mars.nomad.com.klt2017_2.p2_2_register_main;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import mars.nomad.com.klt2017_2.ActivityManager;
import mars.nomad.com.klt2017_2.Ble.BleModule;
import mars.nomad.com.klt2017_2.Ble.Util.ByteWriter;
import mars.nomad.com.klt2017_2.R;
import mars.nomad.com.klt2017_2.p2_2_register_main.Adapter.AdapterRegisterList;
import mars.nomad.com.klt2017_2.p2_2_register_main.mvp.RegisterMainPresenter;
import mars.nomad.com.marsinterface.Callback.CommonCallback;
import mars.nomad.com.marsinterface.CommonDbManager;
import mars.nomad.com.marsinterface.DBHelper.MyInfoDb;
import mars.nomad.com.marsinterface.DataModel.Klt.KltDeviceDataModel;
import mars.nomad.com.marsinterface.DataModel.Klt.KltGroupDataModel;
import mars.nomad.com.marsinterface.Dialog.NsAlertDialog;
import mars.nomad.com.marsinterface.Http.BaseResponseModel;
import mars.nomad.com.marsinterface.Http.NSCallback;
import mars.nomad.com.marsinterface.Http.RetrofitSender;
import mars.nomad.com.marsinterface.Info.Constants;
import mars.nomad.com.marsinterface.Info.DeviceInfo;
import mars.nomad.com.marsinterface.Language.NsLanguageWrapper;
import mars.nomad.com.marsinterface.Log.ErrorController;
import mars.nomad.com.marsinterface.Util.StringChecker;
import mars.nomad.com.marsinterface.View.BaseActivity;
import mars.nomad.com.marsinterface.View.RelativeLayoutLoading;

/**
 * Screen that shows scanned devices for registration; most work is done through
 * RegisterMainPresenter and the shared BleModule.
 */
public class ActivityRegisterMain extends BaseActivity
{

    private RelativeLayout relativeLayoutLogout;
    private RelativeLayoutLoading relativeLayoutLoading;
    private RecyclerView recyclerView;
    private LinearLayout linearLayoutRegister;
    private LinearLayout linearLayoutSelectAll;
    private Button buttonRefresh;

    private RegisterMainPresenter mPresenter;

    /**
     * True from the start of sendCommand until its sequence ends or fails; onSendBleCommand
     * ignores taps while it is set.
     */
    private boolean isRunningCmd = false;
    /**
     * Shared BleModule taken from getInstance; it enables Bluetooth, scans, connects and writes
     * for both the list refresh and sendCommand.
     */
    private BleModule mModule;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // initView must run before setEvent, because the listeners are attached to the view fields
        // that initView fills; refreshList then starts the first scan at once.
        super.onCreate(savedInstanceState);
        initView();
        setEvent();

        refreshList();
    }

    @Override
    protected void initView()
    {
        // An exception here is only reported, so the fields after the failing step stay null;
        // setEvent's own catch then covers the resulting failures.
        try
        {
            setContentView(R.layout.activity_register_main);

            // UI
            relativeLayoutLogout = findViewById(R.id.relativeLayoutLogout);
            relativeLayoutLoading = findViewById(R.id.relativeLayoutLoading);
            recyclerView = findViewById(R.id.recyclerView);
            linearLayoutRegister = findViewById(R.id.linearLayoutRegister);
            linearLayoutSelectAll = findViewById(R.id.linearLayoutSelectAll);
            buttonRefresh = findViewById(R.id.buttonRefresh);

            // RecyclerView
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            disableRecyclerViewFlickering(recyclerView);

            // Presenter
            mPresenter = new RegisterMainPresenter();

            // Module
            mModule = BleModule.getInstance(getActivity());
        }
        catch (Exception e)
        {
            ErrorController.showError(e);
        }
    }
   
    @Override
    protected void setEvent()
    {
        try
        {
            // A manual refresh runs the same enable, scan and load path as onCreate.
            buttonRefresh.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    refreshList();
                }
            });

            linearLayoutSelectAll.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The state is flipped first and then read back, so the new state picks the
                    // presenter call: an unselected toggle that is tapped becomes selected and
                    // calls selectAllUnregistered.
                    linearLayoutSelectAll.setSelected(!linearLayoutSelectAll.isSelected());
                    if(linearLayoutSelectAll.isSelected())
                    {
                        mPresenter.selectAllUnregistered();
                    }
                    else
                    {
                        mPresenter.disSelectAllUnregistered();
                    }
                }
            });

            relativeLayoutLogout.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    logout();
                }
            });

            linearLayoutRegister.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // On success a non-empty message (as StringChecker judges it) is shown in a
                    // dialog, and the list is rescanned either way so the adapter is rebuilt; on
                    // failure only a toast is shown and the list is left as it is.
                    mPresenter.register(new CommonCallback.SingleObjectCallback<String>()
                    {
                        @Override
                        public void onSuccess(String result)
                        {
                            if(StringChecker.isStringNotNull(result))
                            {
                                NsAlertDialog.showAlertDialog(getActivity(), result);
                            }
                            refreshList();
                        }
                        @Override
                        public void onFailed(String fault)
                        {
                            ErrorController.showToast(getActivity(), fault);
                        }
                    });
                }
            });

        }
        catch (Exception e)
        {
            ErrorController.showError(e);
        }
    }

    private void logout()
    {
        try
        {
            // Logout is asked for first; the negative button has a null listener, so cancel only
            // closes the dialog.
            new AlertDialog.Builder(getActivity())
                    .setMessage(NsLanguageWrapper.getInstance().getStringSet().getP8_ask_logout())
                    .setPositiveButton(NsLanguageWrapper.getInstance().getStringSet().getP6_more_logout(), new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            String osVersion = DeviceInfo.getOsVersion();
                            // User types 10 and 20 report to the server before any local data is
                            // cleared; every other type only deletes the local user record.
                            if(MyInfoDb.getInstance().getMe().getUserType() == 10 || MyInfoDb.getInstance().getMe().getUserType() == 20)
                            {
                                // Sends the user id, the platform string "android", the OS
                                // version, the app version and four empty strings.
                                RetrofitSender.getEndPointsKLT().updateUserInfo(
                                        MyInfoDb.getInstance().getMe().getUserId(),
                                        "android",
                                        osVersion,
                                        Constants.appVersion,
                                        "",
                                        "",
                                        "",
                                        "").enqueue(new NSCallback<BaseResponseModel>(new CommonCallback.SingleObjectCallback<BaseResponseModel>()
                                {
                                    @Override
                                    public void onSuccess(BaseResponseModel model)
                                    {
                                        // Device and group tables and the user record are wiped
                                        // only after the server answers with success; then the
                                        // login screen opens and this one finishes.
                                        CommonDbManager.wipe(KltDeviceDataModel.class);
                                        CommonDbManager.wipe(KltGroupDataModel.class);
                                        MyInfoDb.getInstance().delete();
                                        ActivityManager.goActivityLogin(getActivity());
                                        finish();
                                    }

                                    @Override
                                    public void onFailed(String fault)
                                    {
                                        // On failure nothing local is deleted and the screen stays
                                        // open, so the user is still logged in.
                                        ErrorController.showInfoToast(getActivity(), fault, 2);
                                    }
                                }));
                            }
                            else
                            {
                                // This branch keeps the device and group tables, and returns
                                // RESULT_OK to the activity that started this one instead of
                                // opening login.
                                MyInfoDb.getInstance().delete();
                                setResult(Activity.RESULT_OK);
                                finish();
                            }
                        }
                    })
                    .setNegativeButton(NsLanguageWrapper.getInstance().getStringSet().getP0_cancel(), null)
                    .show();
        }
        catch (Exception e)
        {
            ErrorController.showError(e);
        }
    }

    private void refreshList()
    {
        try
        {
            // The loading view goes up before Bluetooth is enabled; each failure path takes it
            // down, and after a successful scan the callbacks in loadList take it down.
            startLoading(relativeLayoutLoading);
            mModule.enableBlueTooth(new CommonCallback.SingleObjectCallback<String>()
            {
                @Override
                public void onSuccess(String result)
                {
                    // Scans for a 6000 ms window and then hands over the list of found devices;
                    // the new Handler is bound to the looper of the thread running this callback.
                    mModule.justScanForInterval(new Handler(), 6000, new CommonCallback.SingleObjectCallback<List<KltDeviceDataModel>>()
                    {
                        @Override
                        public void onSuccess(List<KltDeviceDataModel> result)
                        {
                            loadList(result);
                        }

                        @Override
                        public void onFailed(String fault)
                        {
                            // A scan failure ends the refresh and leaves the previous adapter in
                            // place.
                            stopLoading(relativeLayoutLoading);
                            ErrorController.showToast(getActivity(), fault);
                        }
                    });
                }

                @Override
                public void onFailed(String fault)
                {
                    stopLoading(relativeLayoutLoading);
                    ErrorController.showToast(getActivity(), fault);
                }
            });
        }
        catch (Exception e)
        {
            ErrorController.showError(e);
        }
    }

    /**
     * scanList comes from refreshList's scan; the presenter turns it into an adapter and wires in
     * the listener below.
     */
    private void loadList(List<KltDeviceDataModel> scanList)
    {
        try
        {
            mPresenter.loadList(getActivity(), scanList, new CommonCallback.SingleObjectCallback<AdapterRegisterList>()
            {
                @Override
                public void onSuccess(AdapterRegisterList result)
                {
                    stopLoading(relativeLayoutLoading);
                    // Each refresh sets a fresh adapter, replacing the old one and its selection
                    // state.
                    recyclerView.setAdapter(result);
                }

                @Override
                public void onFailed(String fault)
                {
                    stopLoading(relativeLayoutLoading);
                    ErrorController.showToast(getActivity(), fault);
                }
            }, new AdapterRegisterList.IRegisterAdapterClickListener()
            {
                @Override
                public void onSelectItem(boolean isAllSelect)
                {
                    // Keeps the select-all toggle in step with the adapter, so its next tap flips
                    // from the right state.
                    linearLayoutSelectAll.setSelected(isAllSelect);
                }

                @Override
                public void onSendBleCommand(KltDeviceDataModel item)
                {
                    // Taps are dropped while another command sequence is running; the null action
                    // means nothing extra runs after the write.
                    if(isRunningCmd == false)
                    {
                        sendCommand(item.getAddress(), ByteWriter.getFindCommand(), null);
                    }
                }

                @Override
                public void onLongClickRegistered(final KltDeviceDataModel item)
                {
                    try
                    {
                        NsAlertDialog.showTwoChoiceDialog(getActivity(),
                                NsLanguageWrapper.getInstance().getStringSet().getP1218_register_remove_msg(),
                                NsLanguageWrapper.getInstance().getStringSet().getP0_confirm(),
                                NsLanguageWrapper.getInstance().getStringSet().getP0_cancel(),
                                new DialogInterface.OnClickListener()
                                {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which)
                                    {
                                        // The loading view shown here stays up on success, because
                                        // refreshList starts it again and the scan path stops it.
                                        dialog.dismiss();
                                        startLoading(relativeLayoutLoading);
                                        // Removal is keyed by the item's LcId, not its address.
                                        mPresenter.removeLube(item.getLcId(), new CommonCallback.SingleObjectCallback()
                                        {
                                            @Override
                                            public void onSuccess(Object result)
                                            {
                                                refreshList();
                                            }

                                            @Override
                                            public void onFailed(String fault)
                                            {
                                                stopLoading(relativeLayoutLoading);
                                                ErrorController.showToast(getActivity(),
                                                        fault);
                                            }
                                        });
                                    }
                                });
                    }
                    catch (Exception e)
                    {
                        ErrorController.showError(e);
                    }
                }
            });
        }
        catch (Exception e)
        {
            ErrorController.showError(e);
        }
    }

    /**
     * Runs enable, then a pause, connect, a pause, write, a pause, and then onDestroy, all in a
     * chain of callbacks. If Constants.BLE_CMD_DELAY is zero or less, every pause is skipped. With
     * a delay of 500 ms, the three Thread.sleep calls block whichever thread delivers the
     * callbacks for at least 1.5 s in total.
     */
    private void sendCommand(final String address, final byte[] command, final CommonCallback.SingleActionCallback action)
    {
        try
        {
            startLoading(relativeLayoutLoading);
            // Set before any async work starts, so a second tap during the Bluetooth enable step
            // is already blocked.
            isRunningCmd = true;
            mModule.enableBlueTooth(new CommonCallback.SingleObjectCallback<String>()
            {
                @Override
                public void onSuccess(String result)
                {
                    ErrorController.showMessage("[Ble Enable] result : " + result);
                    // An interrupted sleep is only reported, and the sequence goes on to connect.
                    try
                    {
                        if(Constants.BLE_CMD_DELAY > 0)
                        {
                            Thread.sleep(Constants.BLE_CMD_DELAY);
                        }
                    }
                    catch (Exception e)
                    {
                        ErrorController.showError(e);
                    }
                    // The connect callback does the rest of the sequence; its failure branch ends
                    // the sequence without a write.
                    mModule.connect(address, new CommonCallback.SingleObjectCallback()
                    {
                        @Override
                        public void onSuccess(Object result)
                        {
                            ErrorController.showMessage("[ActivityKltDeviceControl] connection complete");
                            try
                            {
                                if(Constants.BLE_CMD_DELAY > 0)
                                {
                                    Thread.sleep(Constants.BLE_CMD_DELAY);
                                }
                            }
                            catch (Exception e)
                            {
                                ErrorController.showError(e);
                            }
                            // The write's outcome is not checked here; the sequence goes on to the
                            // last pause regardless.
                            mModule.writeLedCharacteristic(command);
                            try
                            {
                                if(Constants.BLE_CMD_DELAY > 0)
                                {
                                    Thread.sleep(Constants.BLE_CMD_DELAY);
                                }
                            }
                            catch (Exception e)
                            {
                                ErrorController.showError(e);
                            }
                            // Called after the last pause and before the flag is cleared, so the
                            // next tap can start a new sequence only after this call returns.
                            mModule.onDestroy();
                            isRunningCmd = false;
                            // Posted to the UI thread because stopLoading and the caller's action
                            // may touch views, and this callback may run on another thread.
                            runOnUiThread(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    // action is optional; onSendBleCommand passes null.
                                    if(action != null)
                                    {
                                        action.onAction();
                                    }
                                    stopLoading(relativeLayoutLoading);
                                }
                            });
                        }

                        @Override
                        public void onFailed(final String fault)
                        {
                            // A connect failure clears the flag, shows the fault and hides loading
                            // on the UI thread; onDestroy is not called on this path.
                            runOnUiThread(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    isRunningCmd = false;
                                    ErrorController.showToast(getActivity(), fault);
                                    stopLoading(relativeLayoutLoading);
                                }
                            });
                        }
                    });
                }

                @Override
                public void onFailed(final String fault)
                {
                    // A failure to enable Bluetooth ends the sequence the same way, before any
                    // connect is tried.
                    runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            isRunningCmd = false;
                            ErrorController.showToast(getActivity(), fault);
                            stopLoading(relativeLayoutLoading);
                        }
                    });
                }
            });
        }
        catch (Exception e)
        {
            ErrorController.showError(e);
        }
    }

}
