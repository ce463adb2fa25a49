/*
 * Shows the user's devices in three lists (unnamed, named without a group, and grouped) and keeps
 * them current while the screen is visible. onCreate finds the views, wires the buttons to
 * presenter and database actions, and builds the adapters. Each resume enables Bluetooth. On
 * success it hands those adapters to the UiUpdateThread singleton, restarts the BLE scan and
 * schedules a full refresh every 5000 ms; for user types 10 and 20 it also schedules a server
 * upload every 600000 ms. onStop stops the thread and the refresh timer; onDestroy shuts down the
 * BLE module and the upload timer. Main-thread event handlers rebuild the grouped list and answer
 * incoming share requests.
 */
package mars.nomad.com.klt2017_2.p2_main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import mars.nomad.com.klt2017_2.ActivityManager;
import mars.nomad.com.klt2017_2.Ble.BleModule;
import mars.nomad.com.klt2017_2.Ble.Db.KltDbHelper;
import mars.nomad.com.klt2017_2.Ble.Thread.UiUpdateThread;
import mars.nomad.com.klt2017_2.Ble.Thread.UpdateDataModel;
import mars.nomad.com.klt2017_2.R;
import mars.nomad.com.klt2017_2.p2_main.Dialog.DialogShareReceive;
import mars.nomad.com.klt2017_2.p2_main.Event.UpdateGroupListEvent;
import mars.nomad.com.klt2017_2.p2_main.KltDeviceMvp.KltDevicePresenter;
import mars.nomad.com.klt2017_2.p2_main.callback.ICreateGroupCallback;
import mars.nomad.com.klt2017_2.p2_main.callback.ISelectionCallback;
import mars.nomad.com.klt2017_2.p2_main.mvp.MainPresenter;
import mars.nomad.com.klt2017_2.p2_main.mvp.MainView;
import mars.nomad.com.klt2017_2.p9_popup.mvp.PopupView;
import mars.nomad.com.marsinterface.BaseApplication;
import mars.nomad.com.marsinterface.Callback.CommonCallback;
import mars.nomad.com.marsinterface.DBHelper.MyInfoDb;
import mars.nomad.com.marsinterface.DataModel.Klt.KltDeviceDataModel;
import mars.nomad.com.marsinterface.DataModel.P0Common.MyDbModel;
import mars.nomad.com.marsinterface.Event.KltReceivePushEvent;
import mars.nomad.com.marsinterface.Event.KltTimeUpdateEvent;
import mars.nomad.com.marsinterface.Info.MyInfo;
import mars.nomad.com.marsinterface.Log.ErrorController;
import mars.nomad.com.marsinterface.View.BaseActivity;
import mars.nomad.com.marsinterface.View.RelativeLayoutLoading;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Main screen listing klt devices: ungrouped, named without group and grouped.
 * User can select multiple devices from the lists.
 */
public class ActivityMain extends BaseActivity {
    /**
     * Set to this activity in initView; used as the context for adapters, toasts, dialogs and
     * stored settings.
     */
    private Context mContext;
    /**
     * Builds and holds the three list adapters that the lists and UiUpdateThread share, and
     * performs group, share and acknowledgement requests.
     */
    private MainPresenter mPresenter;
    /**
     * Built around mPresenter; supplies the click callbacks for the lists and the group creation
     * dialog.
     */
    private MainView mView;
    /**
     * BleModule singleton, used to enable Bluetooth, scan, and shut down in onDestroy.
     */
    private BleModule mModule;
    private PopupView mPopupView;

    private RelativeLayoutLoading relativeLayoutLoading;
    private RecyclerView recyclerViewGroupedDevice, recyclerViewFreeDevice, recyclerViewNamedNoGroupDevice;
    private LinearLayout linearLayoutDeSelectAll, linearLayoutAddNewGroup;
    private Button buttonSetting, buttonRefresh, buttonDebug;
    private View viewMargin;

    /**
     * uiFullUpdateTimer is replaced on every successful Bluetooth enable and cancelled in onStop.
     * serverUploadTimer is created at most once while it is null and is cancelled only in
     * onDestroy.
     */
    private Timer serverUploadTimer, uiFullUpdateTimer;

    /**
     * Lock used only by OnKltTimeUpdateEvent.
     */
    private Object mSync = new Object();

    /**
     * initView runs first because setEvent, initList and showPopup all read the fields it assigns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        initView();
        setEvent();

        setStatusBarColor("#23296E"); // set statusbar color
        // Builds the adapters and also clears any saved device selection, so the lists start with
        // nothing selected.
        initList();
        showPopup();

        debug(); // this just for debugging
    }

    @Override
    protected void initView() {
        // Any exception is reported through ErrorController and swallowed, so views not yet found
        // stay null; the later methods catch their own exceptions.
        try {
            mContext = this;
            mPresenter = new MainPresenter();
            mView = new MainView(mPresenter);
            mModule = BleModule.getInstance(mContext);
            mPopupView = new PopupView();

            relativeLayoutLoading = findViewById(R.id.relativeLayoutLoading);
            recyclerViewGroupedDevice = findViewById(R.id.recyclerViewGroupedDevice);
            recyclerViewFreeDevice = findViewById(R.id.recyclerViewFreeDevice);
            linearLayoutDeSelectAll = findViewById(R.id.linearLayoutDeSelectAll);
            linearLayoutAddNewGroup = findViewById(R.id.linearLayoutAddNewGroup);
            recyclerViewNamedNoGroupDevice = findViewById(R.id.recyclerViewNamedNoGroupDevice);
            buttonSetting = findViewById(R.id.buttonSetting);
            buttonRefresh = findViewById(R.id.buttonRefresh);
            viewMargin = findViewById(R.id.viewMargin);
            buttonDebug = findViewById(R.id.buttonDebug);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    protected void setEvent() {
        try {
            // The presenter checks the current selection. On success the dialog opens with the
            // selected devices, and on failure its message is shown as a toast.
            linearLayoutAddNewGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // create a new klt device group with selected device
                    mPresenter.createGroup(getActivity(), new ICreateGroupCallback() {
                        @Override
                        public void onCreateNewGroup(List<KltDeviceDataModel> data) {
                            mView.showGroupCreateDialog(mContext, null, data);
                        }

                        @Override
                        public void onFailed(String msg) {
                            ErrorController.showToast(mContext, msg);
                        }
                    });
                }
            });

            linearLayoutDeSelectAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection lives in the database, so it is cleared there first; the queued
                    // full update then redraws all three lists from it.
                    KltDbHelper.getInstance().clearSelection();
                    UiUpdateThread.getInstance().enQueue(new UpdateDataModel(UpdateDataModel.TYPE.all,null));
                }
            });

            buttonSetting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityManager.goActivityMore(getActivity());
                }
            });

            // debug button
            buttonDebug.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uploads every device from getAllDevicesDebug, whatever the stored last
                    // update time.
                    List<KltDeviceDataModel> devs = KltDbHelper.getInstance().getAllDevicesDebug();
                    // Taken before the upload starts. A click at 10:00:05.700 stores 10:00:04.700
                    // if the upload succeeds.
                    final long uploadTime = System.currentTimeMillis() - 1000;

                    KltDevicePresenter.getInstance().updateMultipleDevice(devs, new CommonCallback.SingleObjectCallback() {
                        @Override
                        public void onSuccess(Object object) {
                            // Only a successful upload moves the last update time forward, to a
                            // second before it started (refresh dates keep whole seconds).
                            MyInfo.setLastUpdateTime(BaseApplication.getGlobalApplicationContext(), uploadTime);

                            // Both outcomes wait 1000 ms, hide the loading overlay, then re-enable
                            // Bluetooth. That restarts the UI thread and scan and replaces the
                            // refresh timer.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    stopLoading(relativeLayoutLoading);
                                    enableBluetoothAndStartThread();
                                }
                            }, 1000);
                        }

                        @Override
                        public void onFailed(String msg) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    stopLoading(relativeLayoutLoading);
                                    enableBluetoothAndStartThread();
                                }
                            }, 1000);
                        }
                    });
                }
            });

            buttonRefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The overlay is shown for one second and hidden before the upload request is
                    // made.
                    startLoading(relativeLayoutLoading);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                stopLoading(relativeLayoutLoading);
                                // Sends data uploadable since the stored last update time. Only
                                // on success the stamp moves to a second before the upload
                                // started (refresh dates keep whole seconds), so data saved
                                // meanwhile goes next time.
                                final long uploadTime = System.currentTimeMillis() - 1000;
                                // Unlike the timer task, this path uses updateMultipleDevice2 with
                                // the same uploadable set.
                                KltDevicePresenter.getInstance().updateMultipleDevice2(KltDbHelper.getInstance().getUploadable(MyInfo.getLastUpdateTime(mContext)), new CommonCallback.SingleObjectCallback() {
                                    @Override
                                    public void onSuccess(Object object) {
                                        MyInfo.setLastUpdateTime(mContext, uploadTime);
                                        ErrorController.showMessage("[Server Update] TIMER Multi update complete");
                                    }

                                    @Override
                                    public void onFailed(String msg) {
                                        // Going through runOnUiThread keeps the toast on the main
                                        // thread, whichever thread delivers the failure.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ErrorController.showToast(mContext, msg);
                                            }
                                        });
                                    }
                                });
                            } catch (Exception e) {
                                ErrorController.showError(e);
                            }
                        }
                    }, 1000);
                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    // show popup of this activity
    private void showPopup() {
        try {
            // Shown once from onCreate, after the lists are built.
            mPopupView.showPopup(getActivity());
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the thread, scan and refresh timer that
        // onStop stopped come back. The upload timer is not recreated while one exists.
        enableBluetoothAndStartThread();
    }

    // restart scan
    private void startBleScan() {
        try {
            // Stopping first means a scan left over from an earlier resume doesn't run alongside
            // the new one. Scan results and failures are ignored by the empty callbacks.
            mModule.stopScan();
            mModule.justScan(new CommonCallback.SingleObjectCallback() {
                @Override
                public void onSuccess(Object object) {
                }

                @Override
                public void onFailed(String msg) {

                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        ErrorController.showMessage("[ActivityMain] onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only the UI thread and the refresh timer stop here; scanning and the upload timer keep
        // running until onDestroy.
        stopWorkingThreads();
    }

    // initialize RecyclerView
    private void initList() {
        try {
            // Clearing the selection before the adapters are built means no row starts out
            // selected.
            KltDbHelper.getInstance().clearSelection();
            // A selection change saves the device without raising the usual UI change event. Only
            // that row is redrawn, not the whole list.
            mPresenter.initAdapterNonGroup(mContext, mView.getListClickCallback(getActivity(), new ISelectionCallback() {
                @Override
                public void onItemChanged(KltDeviceDataModel dev, int position) {
                    KltDbHelper.getInstance().saveItemNoUiChangeEvent(dev);
                    // refresh only the changed item
                    mPresenter.getAdapterNonGroup().notifyItemChanged(position);
                }
            }));

            // disable recycler view flickering
            disableRecyclerViewFlickering(recyclerViewFreeDevice);
            recyclerViewFreeDevice.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerViewFreeDevice.setAdapter(mPresenter.getAdapterNonGroup());

            // ------------------------------------
            mPresenter.initAdapterNonGroupWithName(mContext, mView.getListClickCallback(getActivity(), new ISelectionCallback() {
                @Override
                public void onItemChanged(KltDeviceDataModel dev, int position) {
                    // Same pattern as the unnamed list: save without a change event, then redraw
                    // the one row.
                    KltDbHelper.getInstance().saveItemNoUiChangeEvent(dev);
                    // refresh only the changed item
                    mPresenter.getAdapterNonGroupWithName().notifyItemChanged(position);
                }
            }));

            // disable recycler view flickering
            disableRecyclerViewFlickering(recyclerViewNamedNoGroupDevice);
            recyclerViewNamedNoGroupDevice.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerViewNamedNoGroupDevice.setAdapter(mPresenter.getAdapterNonGroupWithName());

            // ------------------------------------
            // initialize grouped klt device list
            mPresenter.initAdapterGroup(mContext, mView.getGroupListClick(getActivity()));

            // disable recycler view flickering
            disableRecyclerViewFlickering(recyclerViewGroupedDevice);
            // Group rows use mView's group click handler and have no per-item selection callback.
            recyclerViewGroupedDevice.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerViewGroupedDevice.setAdapter(mPresenter.getAdapterGroupList());
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    protected void onDestroy() {
        ErrorController.showMessage("[Server Update] Main onDestroyed");

        // The module stops scanning, drops its disconnection callback and is destroyed before
        // super.onDestroy.
        if(mModule != null) {
            mModule.stopScan();
            mModule.unRegisterDisconnectionCallback();
            mModule.onDestroy();
        }

        try {
            if (serverUploadTimer != null) {
                ErrorController.showMessage("[Server Update] Timer canceled");
                // purge removes the cancelled task from the timer queue. Setting the field to null
                // lets a later null check see that no upload timer exists.
                serverUploadTimer.cancel(); // this will cancel the timer
                serverUploadTimer.purge();
                serverUploadTimer = null;
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }

        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnUpdateGroupListEvent(UpdateGroupListEvent event) {
        try {
            // The whole rebuild runs while holding the monitor of the group adapter object current
            // at entry.
            synchronized (mPresenter.getAdapterGroupList()) {
                boolean nonGroupEmpty, nonGroupWithNameEmpty;
                try {
                    // If a count can't be read, the list counts as not empty, so the margin stays
                    // visible.
                    nonGroupEmpty = mPresenter.getAdapterNonGroup().getItemCount() == 0;
                } catch (Exception e) {
                    ErrorController.showError(e);
                    nonGroupEmpty = false;
                }

                try {
                    nonGroupWithNameEmpty = mPresenter.getAdapterNonGroupWithName().getItemCount() == 0;
                } catch (Exception e) {
                    ErrorController.showError(e);
                    nonGroupWithNameEmpty = false;
                }

                try {
                    // The margin is hidden only when both ungrouped lists are empty. With 0
                    // unnamed and 3 named devices it stays visible.
                    if (nonGroupEmpty && nonGroupWithNameEmpty)
                        viewMargin.setVisibility(View.GONE);
                    else
                        viewMargin.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    ErrorController.showError(e);
                }

                // refresh grouped klt device list
                mPresenter.initAdapterGroup2(mContext, event.list, mView.getGroupListClick(getActivity()));
                // Setting null first makes the RecyclerView drop its current views, then bind
                // again to whatever adapter initAdapterGroup2 left in the presenter.
                recyclerViewGroupedDevice.setAdapter(null);
                recyclerViewGroupedDevice.setAdapter(mPresenter.getAdapterGroupList());
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 1314 that comes back OK opens the login screen and closes this
        // one. Any other result is ignored.
        if(requestCode == 1314 && resultCode == RESULT_OK) {
            ActivityManager.goActivityLogin(getActivity());
            finish();
        }
    }


    // this runs in MAIN thread(UI)
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnKltReceivePushEvent(KltReceivePushEvent event) {
        try {
            // The dialog shows event.msg. Accepting applies the share using event.key as a string;
            // rejecting skips straight to the acknowledgement.
            DialogShareReceive dialogShareReceive = new DialogShareReceive(mContext, event.msg, new CommonCallback.SingleObjectCallback<String>() {
                @Override
                public void onSuccess(String object) {
                    mPresenter.applyShare(event.key, new CommonCallback.SingleObjectCallback<String>() {
                        @Override
                        public void onSuccess(String object) {
                            // The acknowledgement needs the key as an int. It is sent only after
                            // the share applies; if applying fails, only a toast is shown.
                            sendShareAck(Integer.parseInt(event.key));
                        }

                        @Override
                        public void onFailed(String msg) {
                            ErrorController.showToast(mContext, msg);
                        }
                    });
                }

                // Rejecting still acknowledges with the same key.
                @Override
                public void onFailed(String msg) {
                    // if share reject, just respond to server
                    sendShareAck(Integer.parseInt(event.key));
                }
            });
            dialogShareReceive.show();
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void sendShareAck(int key) {
        try {
            mPresenter.sendShareAck(key, new CommonCallback.SingleObjectCallback<String>() {
                // Once acknowledged, a full update is queued so that devices added by the share
                // show up in the lists.
                @Override
                public void onSuccess(String object) {
                    // --- after all. update klt device data
                    UiUpdateThread.getInstance().enQueue(new UpdateDataModel(UpdateDataModel.TYPE.all, null));
                }

                @Override
                public void onFailed(String msg) {
                    ErrorController.showToast(mContext, msg);
                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void enableBluetoothAndStartThread() {
        try {
            // If Bluetooth can't be enabled, the activity shows the message and finishes.
            // Everything below runs only on success.
            mModule.enableBlueTooth(new CommonCallback.SingleObjectCallback<String>() {
                @Override
                public void onSuccess(String object) {
                    // set thread to re-update status on every adapter
                    UiUpdateThread.getInstance().destroyThread();
                    // destroyThread resets the singleton before the adapters and activity are
                    // attached. They must be set before start so the thread works on the adapters
                    // initList built.
                    UiUpdateThread.getInstance().setAdapterNonGroup(mPresenter.getAdapterNonGroup());
                    UiUpdateThread.getInstance().setAdapterNonGroupWithName(mPresenter.getAdapterNonGroupWithName());
                    UiUpdateThread.getInstance().setAdapterGroupList(mPresenter.getAdapterGroupList());
                    UiUpdateThread.getInstance().setActivity(getActivity());

                    // start ui update thread
                    UiUpdateThread.getInstance().start();

                    // The scan restarts only after the UI thread is running.
                    startBleScan();

                    // A timer left from an earlier start (a resume without a stop, or the debug
                    // button) is cancelled, so only one keeps refreshing.
                    if (uiFullUpdateTimer != null) {
                        uiFullUpdateTimer.cancel();
                    }
                    uiFullUpdateTimer = new Timer();
                    TimerTask uiUpdateTask = new TimerTask() {
                        @Override
                        public void run() {
                            try {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        UiUpdateThread.getInstance().enQueue(new UpdateDataModel(UpdateDataModel.TYPE.all, null));
                                    }
                                });
                            } catch (Exception e) {
                                ErrorController.showError(e);
                            }
                        }
                    };
                    // The first full refresh comes 1000 ms after Bluetooth is enabled, then one
                    // every 5000 ms. The task runs on the Timer's own thread, so it posts the
                    // enqueue to the UI thread. onStop cancels this timer, and each resume makes a
                    // new one in place of any earlier one.
                    uiFullUpdateTimer.schedule(uiUpdateTask, 1000, 5000);

                    // Only users of type 10 or 20 get periodic server uploads; other users, or
                    // none stored, get no upload timer.
                    MyDbModel me = MyInfoDb.getInstance().getMe();
                    if(me != null && (me.getUserType() == 10 || me.getUserType() == 20)) {
                        TimerTask serverUploadTask = new TimerTask() {
                            @Override
                            public void run() {
                                // Only data reported as uploadable since the stored last update
                                // time is sent. On success the stamp moves to a second before the
                                // upload started (refresh dates keep whole seconds), so data saved
                                // meanwhile goes next time. On failure it stays put, so the next
                                // run sends the same range again.
                                final long uploadTime = System.currentTimeMillis() - 1000;
                                KltDevicePresenter.getInstance().updateMultipleDevice(KltDbHelper.getInstance().getUploadable(MyInfo.getLastUpdateTime(mContext)), new CommonCallback.SingleObjectCallback() {
                                    @Override
                                    public void onSuccess(Object object) {
                                        MyInfo.setLastUpdateTime(mContext, uploadTime);
                                        ErrorController.showMessage("[Server Update] TIMER Multi update complete");
                                    }

                                    @Override
                                    public void onFailed(String msg) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ErrorController.showToast(mContext, msg);
                                            }
                                        });
                                    }
                                });
                            }
                        };
                        // The timer is created only while the field is null. A later enable keeps
                        // the existing schedule, and the task built in that call is not scheduled.
                        if (serverUploadTimer == null) {
                            serverUploadTimer = new Timer();
                            // The first upload comes 600000 ms (10 minutes) after scheduling, then
                            // one every 10 minutes until onDestroy cancels it.
                            serverUploadTimer.schedule(serverUploadTask, 600000, 600000);
                        }

                        // Logged whenever the user type qualifies, even when an existing timer was
                        // kept.
                        ErrorController.showMessage("[ActivityMain] serverUploadTimer started.");
                    }
                }

                @Override
                public void onFailed(String msg) {
                    // finish runs after the toast, so the screen closes when Bluetooth can't be
                    // enabled.
                    ErrorController.showToast(mContext, msg);
                    finish();
                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void stopWorkingThreads() {
        try {
            ErrorController.showMessage("[ActivityMain] onStop");
            try {
                // Interrupting first wakes the thread from any wait before destroyThread tears
                // down the singleton's state.
                UiUpdateThread.getInstance().interrupt();
                UiUpdateThread.getInstance().destroyThread();
            } catch (Exception e) {
                ErrorController.showError(e);
            }

            try {
                // Setting the field to null lets the next enable skip its cancel step and start a
                // new timer.
                if (uiFullUpdateTimer != null) {
                    ErrorController.showMessage("[uiFullUpdateTimer] Timer canceled");
                    uiFullUpdateTimer.cancel(); // this will cancel the timer
                    uiFullUpdateTimer.purge();
                    uiFullUpdateTimer = null;
                }
            } catch (Exception e) {
                ErrorController.showError(e);
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnKltTimeUpdateEvent(KltTimeUpdateEvent event) {
        try {
            // Runs on the main thread for each time update event and calls getActivity while
            // holding mSync.
            synchronized (mSync) {
                getActivity();
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Called last in onCreate; the body is empty, so the call has no effect.
     */
    private void debug() {
    }
}
