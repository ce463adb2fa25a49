/*
 * Builds the click listeners for the ungrouped device lists and the group list, and runs the
 * dialogs for renaming, deleting, grouping, password changes and maintenance alarms. A user action
 * opens a dialog, and the chosen action goes to the server through RetrofitSender,
 * KltDevicePresenter or the presenter's createNewGroup. The outcome is written to the local
 * database through KltDbHelper or the model's own save, and the screen is refreshed. Refreshes
 * either change one of the presenter's adapters directly or enqueue a full update on
 * UiUpdateThread. Device and group models are changed in place, so every list holding the same
 * object sees the change. Thrown exceptions go to ErrorController.showError, and request failures
 * are shown as toasts.
 */
package mars.nomad.com.klt2017_2.p2_main.mvp;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import mars.nomad.com.klt2017_2.ActivityManager;
import mars.nomad.com.klt2017_2.Ble.Db.KltDbHelper;
import mars.nomad.com.klt2017_2.Ble.Thread.UiUpdateThread;
import mars.nomad.com.klt2017_2.Ble.Thread.UpdateDataModel;
import mars.nomad.com.klt2017_2.R;
import mars.nomad.com.klt2017_2.p2_main.Dialog.DialogAskPassword;
import mars.nomad.com.klt2017_2.p2_main.Dialog.DialogChangePassword;
import mars.nomad.com.klt2017_2.p2_main.Dialog.DialogCreateGroup;
import mars.nomad.com.klt2017_2.p2_main.Dialog.DialogDialogCheckInterval;
import mars.nomad.com.klt2017_2.p2_main.Dialog.DialogNameGroup;
import mars.nomad.com.klt2017_2.p2_main.Dialog.DialogRenameDevice;
import mars.nomad.com.klt2017_2.p2_main.KltDeviceMvp.KltDevicePresenter;
import mars.nomad.com.klt2017_2.p2_main.Util.PwCheckUtil;
import mars.nomad.com.klt2017_2.p2_main.callback.IGroupListClickCallback;
import mars.nomad.com.klt2017_2.p2_main.callback.IKltDeviceClickListener;
import mars.nomad.com.klt2017_2.p2_main.callback.ISelectionCallback;
import mars.nomad.com.klt2017_2.p5_commonDialog.CommonDialog;
import mars.nomad.com.marsinterface.Callback.CommonCallback;
import mars.nomad.com.marsinterface.DBHelper.MyInfoDb;
import mars.nomad.com.marsinterface.DataModel.Klt.KltDeviceDataModel;
import mars.nomad.com.marsinterface.DataModel.Klt.KltGroupDataModel;
import mars.nomad.com.marsinterface.Dialog.NsAlertDialog;
import mars.nomad.com.marsinterface.Http.BaseResponseModel;
import mars.nomad.com.marsinterface.Http.KLT.KltCreateGroupResponseModel;
import mars.nomad.com.marsinterface.Http.KLT.KltSetIntervalResponseModel;
import mars.nomad.com.marsinterface.Http.NSCallback;
import mars.nomad.com.marsinterface.Http.RetrofitSender;
import mars.nomad.com.marsinterface.Info.MyInfo;
import mars.nomad.com.marsinterface.Language.NsLanguageWrapper;
import mars.nomad.com.marsinterface.Log.ErrorController;
import mars.nomad.com.marsinterface.Util.FilterUtil;
import mars.nomad.com.marsinterface.Util.NSDate;
import mars.nomad.com.marsinterface.Util.Predicate;
import mars.nomad.com.marsinterface.Util.StringChecker;

/**
 * View side of the main screen. It owns no list data itself and reaches the adapters only through
 * the presenter.
 */
public class MainView {

    /**
     * Gives access to the three adapters (unnamed ungrouped, named ungrouped, group list) and to
     * group creation. Every adapter update below goes through it.
     */
    private MainPresenter mPresenter;

    /**
     * The presenter must be set here before any listener or dialog is used, because the callbacks
     * read mPresenter when they fire.
     */
    public MainView(MainPresenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Returns the listener for the ungrouped device rows. Each event is sent to a dialog, a screen
     * change or a selection toggle. The Activity is captured for dialogs and navigation, and the
     * ISelectionCallback lets the list owner react to selection changes.
     */
    public IKltDeviceClickListener<KltDeviceDataModel> getListClickCallback(final Activity mContext, final ISelectionCallback callback) {
        return new IKltDeviceClickListener<KltDeviceDataModel>() {
            @Override
            public void onClick(KltDeviceDataModel item, int position) {
                // Selection is flipped on the shared model object in memory only and is not saved
                // to the database here. Compare onClickChild, which saves it.
                item.setSelected(!item.isSelected());
                // Passes the row position so the caller can refresh just that row.
                callback.onItemChanged(item, position);
            }

            @Override
            public void onLongClick(final KltDeviceDataModel item, int position) {
                // The long-click menu appears only for devices that already have a name. See
                // showLongClickDialog.
                showLongClickDialog(mContext, item);
            }

            @Override
            public void onClickRename(KltDeviceDataModel item, int position) {
                // A rename from this listener uses firstRename, so on success updateUI moves the
                // device from the unnamed adapter to the named one.
                showRenameDialog(mContext, LISTACTIONTYPE.firstRename, item);
            }

            @Override
            public void onClickDetail(KltDeviceDataModel item, int position) {
                // Opens the detail screen keyed by the device's lcId with no password check. In
                // the group list, onClickDetail checks the group password first.
                ActivityManager.goActivityKltDetail(mContext, item.getLcId());
            }

            @Override
            public void onClickError(final KltDeviceDataModel item, int position) {
                showErrorDialog(mContext, item);
            }

            @Override
            public void onClickCheckInterval(final KltDeviceDataModel item, int position) {
                displayCleanAlarm(mContext, item);
            }
        };
    }

    /**
     * Asks the user to confirm a maintenance inspection alarm. Only the listener passed to the
     * two-choice dialog sends the confirmation. The server's reply carries the new alarm date,
     * which is copied into the model and stored locally.
     */
    private void displayCleanAlarm(final Context context, final KltDeviceDataModel item) {
        try {
            // The texts come from the language wrapper's current string set, so the dialog follows
            // the app's selected language.
            NsAlertDialog.showTwoChoiceDialog(
                    context,
                    NsLanguageWrapper.getInstance().getStringSet().getP0927_maintenance_inspection_needed(),
                    NsLanguageWrapper.getInstance().getStringSet().getP0927_deselect(),
                    NsLanguageWrapper.getInstance().getStringSet().getP0927_cancel(),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The confirmation is keyed by the device's lcId. The request is
                            // asynchronous, so the dialog is already dismissed before any result
                            // comes back.
                            RetrofitSender.getEndPointsKLT().confirmAlarm(item.getLcId()).enqueue(new NSCallback<>(
                                    new CommonCallback.SingleObjectCallback<KltSetIntervalResponseModel>() {
                                        @Override
                                        public void onSuccess(KltSetIntervalResponseModel object) {
                                            try {
                                                // The alarm date is taken from the server response
                                                // rather than computed locally, so the device and
                                                // server stay in agreement.
                                                item.setAlarmDate(object.getAlarmDate());
                                                // The model is saved only after the server accepts.
                                                // A failed request leaves both memory and database
                                                // unchanged.
                                                KltDbHelper.getInstance().saveItem(item);
                                            } catch (Exception e) {
                                                ErrorController.showError(e);
                                            }
                                        }

                                        @Override
                                        public void onFailed(String error) {
                                            // Only the failure message is shown; the device model
                                            // is left as it was.
                                            ErrorController.showToast(context, error);
                                        }
                                    }
                            ));
                        }
                    }
            );
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Builds one message from two independent checks: how long since the device last reported, and
     * its status code. Either, both or neither may add text. The message is shown in a dialog with
     * a single confirm button.
     */
    public void showErrorDialog(Activity activity, final KltDeviceDataModel item) {
        try {
            // Starts empty. If neither check matches, the dialog still opens, with an empty
            // message.
            String message = "";

            // Parses the refresh date with the shared default format. A null or unparsable date
            // throws, is caught below, and no dialog is shown.
            Date refreshTime = NSDate.dateFormatDefault.parse(item.getRefreshDate());
            Calendar calender = Calendar.getInstance();
            // The cutoff is now minus N days, where N comes from MyInfo.getUnReceivedDeviceValue.
            // For example, with N = 3 and now being the 10th at 12:00, the cutoff is the 7th at
            // 12:00.
            calender.add(Calendar.DATE, -MyInfo.getUnReceivedDeviceValue(activity));

            // A refresh at or before the cutoff counts as unreceived. With a cutoff on the 7th at
            // 12:00, a refresh on the 7th at 09:00 adds the message, and one on the 8th does not.
            if (calender.getTime().getTime() >= refreshTime.getTime()) {
                // N is inserted between the front and end strings, so the text states the
                // configured day count.
                message = NsLanguageWrapper.getInstance().getStringSet().getP2_error_unreceived_front() + MyInfo.getUnReceivedDeviceValue(activity) + NsLanguageWrapper.getInstance().getStringSet().getP2_error_unreceived_end() + "\n";
            }

            // Status codes are compared case-insensitively: "e" gives overload, "i" low battery,
            // "q" empty. Any other code adds nothing, and a null status throws and is caught.
            if (item.getStatus().equalsIgnoreCase("e")) {
                message = message + "\n" + NsLanguageWrapper.getInstance().getStringSet().getP2_error_overload();
            } else if (item.getStatus().equalsIgnoreCase("i")) {
                message = message + "\n" + NsLanguageWrapper.getInstance().getStringSet().getP2_error_low_bat();
            } else if (item.getStatus().equalsIgnoreCase("q")) {
                message = message + "\n" + NsLanguageWrapper.getInstance().getStringSet().getP2_error_empty();
            }

            // Built with the activity's context, so it must be called while that activity can
            // still show dialogs.
            new AlertDialog.Builder(activity)
                    .setMessage(message)
                    .setPositiveButton(NsLanguageWrapper.getInstance().getStringSet().getP0_confirm(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Long-click menu for an ungrouped device with a name. It offers rename, delete, and a
     * maintenance inspection alarm entry when the account uses graphs. Choices are matched against
     * the labels just built.
     */
    public void showLongClickDialog(final Context mContext, final KltDeviceDataModel item) {
        try {
            // Devices without a name (by StringChecker) get no menu at all. Naming them goes
            // through onClickRename instead.
            if (StringChecker.isStringNotNull(item.getName())) {
                final List<String> menu = new ArrayList<>();

                menu.add(NsLanguageWrapper.getInstance().getStringSet().getP2_device_change_name());
                menu.add(NsLanguageWrapper.getInstance().getStringSet().getP2_device_delete_device());
                // The third entry exists only when the account's useGraph is 1. Otherwise the menu
                // has exactly two entries.
                if (MyInfoDb.getInstance().getMe().getUseGraph() == 1)
                    menu.add(NsLanguageWrapper.getInstance().getStringSet().getP0927_maintenance_inspection_alarm());

                // The dialog title is the app's name from the resources.
                new CommonDialog(mContext, mContext.getString(R.string.app_name), menu, new CommonCallback.SingleSelectionCallback<String>() {
                    @Override
                    public void onSelection(String selectedMenu) {
                        // Index 0 is always rename and index 1 always delete. Any other selection
                        // can only be the optional third entry.
                        if (selectedMenu.equals(menu.get(0))) {
                            showRenameDialog(mContext, LISTACTIONTYPE.renameNonGroup, item);
                        } else if (selectedMenu.equalsIgnoreCase(menu.get(1))) {
                            // Deleting needs a second confirmation. Cancel passes a null listener,
                            // so the dialog just closes.
                            new AlertDialog.Builder(mContext)
                                    .setMessage(NsLanguageWrapper.getInstance().getStringSet().getP8_ask_delete_device())
                                    .setPositiveButton(NsLanguageWrapper.getInstance().getStringSet().getP0_confirm(),
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // The old name is kept so it can be restored if the
                                                    // server rejects the delete.
                                                    final String oldName = item.getName();
                                                    // Clearing the name is what moves the device back to
                                                    // the unnamed list. It is set before the request, so
                                                    // the model sent to deleteDevice already carries the
                                                    // empty name.
                                                    item.setName("");
                                                    KltDevicePresenter.getInstance().deleteDevice(item, new CommonCallback.SingleObjectCallback() {
                                                        @Override
                                                        public void onSuccess(Object object) {
                                                            // The empty name is stored locally only after the
                                                            // server succeeds.
                                                            KltDbHelper.getInstance().renameItem(item);

                                                            // Removes the device from the named adapter by
                                                            // matching lcId case-insensitively. This does not
                                                            // depend on the row's position.
                                                            FilterUtil.removeItem(mPresenter.getAdapterNonGroupWithName(), mPresenter.getAdapterNonGroupWithName().getData(), new Predicate<KltDeviceDataModel>() {
                                                                @Override
                                                                public boolean apply(KltDeviceDataModel element) {
                                                                    if (element.getLcId().equalsIgnoreCase(item.getLcId()))
                                                                        return true;
                                                                    return false;
                                                                }
                                                            });

                                                            // Re-adds the same object to the unnamed adapter,
                                                            // completing the move between the two lists.
                                                            mPresenter.getAdapterNonGroup().add(item);
                                                        }

                                                        @Override
                                                        public void onFailed(String error) {
                                                            // Restores the name so the in-memory model again
                                                            // matches the server and database. No adapter was
                                                            // changed, so no UI change is needed.
                                                            item.setName(oldName);
                                                            ErrorController.showToast(mContext, error);
                                                        }
                                                    });

                                                }
                                            }).setNegativeButton(NsLanguageWrapper.getInstance().getStringSet().getP0_cancel(), null).show();
                        } else {
                            // Opens the check-interval dialog for this device.
                            new DialogDialogCheckInterval(mContext, item).show();
                        }
                    }
                }).show();
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Asks for a new device name, sends it to the server, and on success stores it and updates
     * whichever list the type names. The type decides which adapter updateUI changes, so callers
     * must pass the list the device is shown in.
     */
    public void showRenameDialog(final Context mContext, final LISTACTIONTYPE type, final KltDeviceDataModel item) {
        try {
            new DialogRenameDevice(
                    mContext,
                    item,
                    new CommonCallback.SingleSelectionCallback<String>() {
                        @Override
                        public void onSelection(String object) {
                            // The name is set on the model before the request because updateDevice
                            // sends the model itself.
                            item.setName(object);

                            KltDevicePresenter.getInstance().updateDevice(item, new CommonCallback.SingleObjectCallback() {
                                @Override
                                public void onSuccess(Object object) {
                                    // The local rename is written only after the server accepts.
                                    KltDbHelper.getInstance().renameItem(item);
                                    // Changes the adapter directly instead of enqueuing a full
                                    // UiUpdateThread refresh.
                                    updateUI(type, item);
                                }

                                @Override
                                public void onFailed(String error) {
                                    // Only a toast is shown on failure; no adapter is changed.
                                    ErrorController.showToast(mContext, error);
                                }
                            });
                        }
                    }
            ).show();
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Applies a successful rename to the matching adapter. firstRename moves the device from the
     * unnamed to the named ungrouped list. renameNonGroup replaces it in place in the named list.
     * renameGroup updates the group list.
     */
    private void updateUI(LISTACTIONTYPE type, final KltDeviceDataModel item) {
        try {
            switch (type) {
                case firstRename:
                    // Removes by lcId, case-insensitively, so the removal does not depend on the
                    // row's position.
                    FilterUtil.removeItem(mPresenter.getAdapterNonGroup(), mPresenter.getAdapterNonGroup().getData(), new Predicate<KltDeviceDataModel>() {
                        @Override
                        public boolean apply(KltDeviceDataModel element) {
                            if (element.getLcId().equalsIgnoreCase(item.getLcId()))
                                return true;
                            return false;
                        }
                    });

                    // Added after the removal, so the device appears in only one of the two
                    // ungrouped lists.
                    mPresenter.getAdapterNonGroupWithName().add(item);
                    break;
                case renameNonGroup:
                    // The predicate finds the existing row by lcId, and that row is replaced with
                    // the renamed item.
                    mPresenter.getAdapterNonGroupWithName().update(item, new Predicate<KltDeviceDataModel>() {
                        @Override
                        public boolean apply(KltDeviceDataModel element) {
                            if (element.getLcId().equalsIgnoreCase(item.getLcId()))
                                return true;
                            return false;
                        }
                    });

                    break;
                case renameGroup:
                    // The group list adapter finds the device itself, so no predicate is passed
                    // here.
                    mPresenter.getAdapterGroupList().update(item);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Renames a group, first asking for the group password when PwCheckUtil says one is needed for
     * this owner and password. With the third argument true, the same check guards device renames
     * inside a group.
     */
    public void showGroupNameDialog(final Context mContext, final KltGroupDataModel groupItem, final List<KltDeviceDataModel> selectedItems) {
        try {
            // When a check is needed, the rename dialog opens only after DialogAskPassword reports
            // success. Closing it without success changes nothing.
            if (PwCheckUtil.requiresPasswordCheck(groupItem.getOwnerId(), groupItem.getPassword(), true)) {
                new DialogAskPassword(mContext, groupItem.getPassword(), new DialogAskPassword.ICHangePwCallback() {
                    @Override
                    public void onSuccess() {
                        changeGroupName(mContext, groupItem);
                    }
                }).show();

            } else {
                changeGroupName(mContext, groupItem);
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Sends the new group name with the group's current password, key, company code and user id.
     * On success it updates the header row and every device row stored under the group key.
     */
    private void changeGroupName(final Context mContext, final KltGroupDataModel groupItem) {
        try {
            new DialogNameGroup(mContext, groupItem, new CommonCallback.SingleSelectionCallback<String>() {
                @Override
                public void onSelection(final String object) {
                    // createOrModifyGroup is also used for password change and reset. Here the
                    // password is passed unchanged so only the name changes.
                    RetrofitSender.getEndPointsKLT().createOrModifyGroup(
                            MyInfoDb.getInstance().getMe().getCompanyCode(),
                            object,
                            groupItem.getPassword(),
                            groupItem.getGroupKey(),
                            MyInfoDb.getInstance().getMe().getUserId()
                    ).enqueue(new NSCallback<>(new CommonCallback.SingleObjectCallback<KltCreateGroupResponseModel>() {
                        @Override
                        public void onSuccess(KltCreateGroupResponseModel response) {
                            // The new name is applied locally only after the server confirms.
                            groupItem.setGroupName(object);
                            // The group header is saved first. changeGroupName then updates the
                            // group name held by the devices in that group.
                            KltDbHelper.getInstance().saveHeader(groupItem);

                            // Refreshes everything whether this database step succeeds or fails,
                            // because the header has already been saved and the list must reflect
                            // it.
                            KltDbHelper.getInstance().changeGroupName(groupItem.getGroupKey(), object, new CommonCallback.SingleObjectCallback() {
                                @Override
                                public void onSuccess(Object object) {
                                    UiUpdateThread.getInstance().enQueue(new UpdateDataModel(UpdateDataModel.TYPE.all, null));
                                }

                                @Override
                                public void onFailed(String error) {
                                    ErrorController.showToast(mContext, error);
                                    UiUpdateThread.getInstance().enQueue(new UpdateDataModel(UpdateDataModel.TYPE.all, null));
                                }
                            });
                        }

                        @Override
                        public void onFailed(String error) {
                            ErrorController.showToast(mContext, error);
                        }
                    }));
                }
            }).show();
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Creates a group from the selected devices with the name and password entered in
     * DialogCreateGroup. The presenter's createNewGroup does the work, and a full refresh follows
     * success.
     */
    public void showGroupCreateDialog(final Context mContext, KltGroupDataModel groupItem, final List<KltDeviceDataModel> selectedItem) {
        try {
            new DialogCreateGroup(mContext, groupItem, new DialogCreateGroup.ICreateGroupCallback() {
                @Override
                public void onCreateGroup(String groupName, String password) {
                    // The selected list is captured when the dialog opens, so later selection
                    // changes do not affect which devices join the group.
                    mPresenter.createNewGroup(selectedItem, groupName, password, new CommonCallback.SingleObjectCallback() {
                        @Override
                        public void onSuccess(Object object) {
                            UiUpdateThread.getInstance().enQueue(new UpdateDataModel(UpdateDataModel.TYPE.all, null));
                        }

                        @Override
                        public void onFailed(String error) {
                            ErrorController.showToast(mContext, error);
                        }
                    });
                }
            }).show();
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Returns the listener for the group list. Header clicks toggle and save group selection,
     * child clicks toggle device selection, and long clicks open the group or device menus.
     */
    public IGroupListClickCallback getGroupListClick(final Activity mContext) {
        return new IGroupListClickCallback() {
            @Override
            public void onClickHeader(final KltGroupDataModel item) {
                // Group selection is saved with saveHeader and followed by a full refresh, so the
                // whole list is rebuilt from stored state.
                item.setSelected(!item.isSelected());
                KltDbHelper.getInstance().saveHeader(item);
                UiUpdateThread.getInstance().enQueue(new UpdateDataModel(UpdateDataModel.TYPE.all, null));
            }

            @Override
            public void onLongClickHeader(KltGroupDataModel item) {
                showGroupParentLongClickDialog(mContext, item);
            }

            @Override
            public void onClickChild(KltDeviceDataModel item) {
                // Device selection is saved without triggering the database's UI change event. The
                // single row is updated directly on the next line instead.
                item.setSelected(!item.isSelected());
                KltDbHelper.getInstance().saveItemNoUiChangeEvent(item);
                mPresenter.getAdapterGroupList().update(item);
            }

            @Override
            public void onLongClickChild(KltDeviceDataModel item) {
                showGroupChildLongClickDialog(mContext, item);
            }

            @Override
            public void onClickDetail(final KltDeviceDataModel item) {
                // Looks up the password and owner of the device's group by group key. Detail is
                // opened directly when no check is needed, and only after a correct password
                // otherwise.
                if (PwCheckUtil.requiresPasswordCheck(PwCheckUtil.getOwnerById(item.getGroupKey()), PwCheckUtil.getPasswordById(item.getGroupKey()), true)) {
                    new DialogAskPassword(mContext, PwCheckUtil.getPasswordById(item.getGroupKey()), new DialogAskPassword.ICHangePwCallback() {
                        @Override
                        public void onSuccess() {
                            ActivityManager.goActivityKltDetail(mContext, item.getLcId());
                        }
                    }).show();
                } else {
                    ActivityManager.goActivityKltDetail(mContext, item.getLcId());
                }
            }

            @Override
            public void onClickChildError(KltDeviceDataModel item) {
                showErrorDialog(mContext, item);
            }

            @Override
            public void onChildClickCheckInterval(KltDeviceDataModel item) {
                displayCleanAlarm(mContext, item);
            }
        };
    }

    /**
     * Long-click menu for a group header. It offers rename, remove all devices, delete group and
     * change password, plus reset password under the condition below. Destructive actions are
     * guarded by the group password.
     */
    public void showGroupParentLongClickDialog(final Context mContext, final KltGroupDataModel item) {
        try {
            // Indices 0 to 3 are fixed. Index 4 exists only when the reset entry is added.
            final List<String> menu = new ArrayList<>();

            menu.add(NsLanguageWrapper.getInstance().getStringSet().getP2_group_change_name());
            menu.add(NsLanguageWrapper.getInstance().getStringSet().getP2_group_delete_devices());
            menu.add(NsLanguageWrapper.getInstance().getStringSet().getP2_group_delete_group());
            menu.add(NsLanguageWrapper.getInstance().getStringSet().getP1219_grp_menu_change_pw());
            // Reset is offered only when the group has a password and the user's type is 20.
            if (StringChecker.isStringNotNull(item.getPassword()) && MyInfoDb.getInstance().getMe().getUserType() == 20)
                menu.add(NsLanguageWrapper.getInstance().getStringSet().getP1219_grp_menu_reset_pw());

            new CommonDialog(mContext, mContext.getString(R.string.app_name), menu, new CommonCallback.SingleSelectionCallback<String>() {
                @Override
                public void onSelection(final String selectedMenu) {
                    // The first three entries are matched by index, while password change and
                    // reset are matched against their label text from the string set.
                    if (selectedMenu.equals(menu.get(0))) {
                        // change group name
                        showGroupNameDialog(mContext, item, null);
                    } else if (selectedMenu.equals(menu.get(1))) {
                        // delete all the devices from group
                        if (PwCheckUtil.requiresPasswordCheck(item.getOwnerId(), item.getPassword(), false)) {
                            // Removal and deletion pass false as the third argument of the
                            // password check, unlike renaming, which passes true.
                            new DialogAskPassword(mContext, item.getPassword(), new DialogAskPassword.ICHangePwCallback() {
                                @Override
                                public void onSuccess() {
                                    removeAllDeviceFromGroup(mContext, item);
                                }
                            }).show();
                        } else {
                            removeAllDeviceFromGroup(mContext, item);
                        }
                    } else if (selectedMenu.equalsIgnoreCase(menu.get(2))) {
                        if (PwCheckUtil.requiresPasswordCheck(item.getOwnerId(), item.getPassword(), false)) {
                            new DialogAskPassword(mContext, item.getPassword(), new DialogAskPassword.ICHangePwCallback() {
                                @Override
                                public void onSuccess() {
                                    deleteGroup(mContext, item);
                                }
                            }).show();
                        } else {
                            deleteGroup(mContext, item);
                        }
                    } else if (selectedMenu.equalsIgnoreCase(NsLanguageWrapper.getInstance().getStringSet().getP1219_grp_menu_change_pw())) {
                        // The password change is sent to the server first. The local model is
                        // updated only after it succeeds.
                        new DialogChangePassword(mContext, item, new DialogChangePassword.ICHangePwCallback() {
                            @Override
                            public void onChangePassword(final String newPassword) {
                                // The current group name and key are sent with the new password,
                                // so only the password changes.
                                RetrofitSender.getEndPointsKLT().createOrModifyGroup(
                                        MyInfoDb.getInstance().getMe().getCompanyCode(),
                                        item.getGroupName(),
                                        newPassword,
                                        item.getGroupKey(),
                                        MyInfoDb.getInstance().getMe().getUserId()
                                ).enqueue(new NSCallback<>(new CommonCallback.SingleObjectCallback<KltCreateGroupResponseModel>() {
                                    @Override
                                    public void onSuccess(KltCreateGroupResponseModel object) {
                                        // item.save() stores the group model after the server
                                        // accepts, then a full refresh follows.
                                        item.setPassword(newPassword);
                                        item.save();
                                        UiUpdateThread.getInstance().enQueue(new UpdateDataModel(UpdateDataModel.TYPE.all, null));
                                    }

                                    @Override
                                    public void onFailed(String error) {
                                        ErrorController.showToast(mContext, error);
                                    }
                                }));
                            }
                        }).show();
                    } else if (selectedMenu.equalsIgnoreCase(NsLanguageWrapper.getInstance().getStringSet().getP1219_grp_menu_reset_pw())) {
                        // Reset sends an empty password for the same group name and key without
                        // asking for the old password.
                        RetrofitSender.getEndPointsKLT().createOrModifyGroup(
                                MyInfoDb.getInstance().getMe().getCompanyCode(),
                                item.getGroupName(),
                                "",
                                item.getGroupKey(),
                                MyInfoDb.getInstance().getMe().getUserId()
                        ).enqueue(new NSCallback<>(new CommonCallback.SingleObjectCallback<KltCreateGroupResponseModel>() {
                            @Override
                            public void onSuccess(KltCreateGroupResponseModel object) {
                                // Clearing the local password also means the reset entry will no
                                // longer appear for this group.
                                item.setPassword("");
                                item.save();
                                UiUpdateThread.getInstance().enQueue(new UpdateDataModel(UpdateDataModel.TYPE.all, null));
                            }

                            @Override
                            public void onFailed(String error) {
                                ErrorController.showToast(mContext, error);
                            }
                        }));
                    }
                }
            }).show();
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Deletes the group on the server, then from the local database. The local delete happens only
     * after the server succeeds.
     */
    private void deleteGroup(final Context mContext, final KltGroupDataModel item) {
        try {
            RetrofitSender.getEndPointsKLT().deleteGroup(
                    item.getGroupKey()
            ).enqueue(new NSCallback<>(new CommonCallback.SingleObjectCallback<BaseResponseModel>() {
                @Override
                public void onSuccess(BaseResponseModel object) {
                    // Refreshes on both success and failure here, because the server has already
                    // deleted the group and the screen must show the local state that remains.
                    KltDbHelper.getInstance().deleteGroup(item.getGroupKey(), new CommonCallback.SingleObjectCallback() {
                        @Override
                        public void onSuccess(Object object) {
                            UiUpdateThread.getInstance().enQueue(new UpdateDataModel(UpdateDataModel.TYPE.all, null));
                        }

                        @Override
                        public void onFailed(String error) {
                            UiUpdateThread.getInstance().enQueue(new UpdateDataModel(UpdateDataModel.TYPE.all, null));
                            ErrorController.showToast(mContext, error);
                        }
                    });
                }

                @Override
                public void onFailed(String error) {
                    ErrorController.showToast(mContext, error);
                }
            }));
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Long-click menu for a device inside a group, with the same entries as the ungrouped menu.
     * Rename and removal from the group are guarded by the group's password, looked up by the
     * device's group key.
     */
    public void showGroupChildLongClickDialog(final Context mContext, final KltDeviceDataModel item) {
        try {
            // Devices without a name get no menu.
            if (StringChecker.isStringNotNull(item.getName())) {
                final List<String> menu = new ArrayList<>();

                menu.add(NsLanguageWrapper.getInstance().getStringSet().getP2_device_change_name());
                menu.add(NsLanguageWrapper.getInstance().getStringSet().getP2_device_delete_device());
                if (MyInfoDb.getInstance().getMe().getUseGraph() == 1)
                    menu.add(NsLanguageWrapper.getInstance().getStringSet().getP0927_maintenance_inspection_alarm());

                new CommonDialog(mContext, mContext.getString(R.string.app_name), menu, new CommonCallback.SingleSelectionCallback<String>() {
                    @Override
                    public void onSelection(String selectedMenu) {
                        if (selectedMenu.equals(menu.get(0))) {
                            // The rename uses renameGroup, so updateUI updates the group list
                            // adapter.
                            if (PwCheckUtil.requiresPasswordCheck(PwCheckUtil.getOwnerById(item.getGroupKey()), PwCheckUtil.getPasswordById(item.getGroupKey()), true)) {
                                new DialogAskPassword(mContext, PwCheckUtil.getPasswordById(item.getGroupKey()), new DialogAskPassword.ICHangePwCallback() {
                                    @Override
                                    public void onSuccess() {
                                        showRenameDialog(mContext, LISTACTIONTYPE.renameGroup, item);
                                    }
                                }).show();
                            } else {
                                showRenameDialog(mContext, LISTACTIONTYPE.renameGroup, item);
                            }
                        } else if (selectedMenu.equalsIgnoreCase(menu.get(1))) {
                            // Removal from the group passes false as the third argument of the
                            // password check, matching the group-level removal and delete.
                            if (PwCheckUtil.requiresPasswordCheck(PwCheckUtil.getOwnerById(item.getGroupKey()), PwCheckUtil.getPasswordById(item.getGroupKey()), false)) {
                                new DialogAskPassword(mContext, PwCheckUtil.getPasswordById(item.getGroupKey()), new DialogAskPassword.ICHangePwCallback() {
                                    @Override
                                    public void onSuccess() {
                                        deleteDevice(mContext, item);
                                    }
                                }).show();
                            } else {
                                deleteDevice(mContext, item);
                            }
                        } else {
                            // Any selection other than the first two can only be the optional
                            // maintenance alarm entry.
                            new DialogDialogCheckInterval(mContext, item).show();
                        }
                    }
                }).show();
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Removes one device from its group. The group fields are cleared and stored locally before
     * the server call. A full refresh then runs on both success and failure.
     */
    private void deleteDevice(final Context mContext, final KltDeviceDataModel item) {
        try {
            // Both old values are kept so the failure path can put them back.
            final String oldGroupKey = item.getGroupKey(), oldGroupName = item.getGroupName();
            item.setGroupKey("");
            item.setGroupName("");
            // Stored before the request, so the local database already shows the device without a
            // group while the request is in flight.
            KltDbHelper.getInstance().renameItem(item);

            KltDevicePresenter.getInstance().updateDevice(item, new CommonCallback.SingleObjectCallback() {
                @Override
                public void onSuccess(Object object) {
                    // This refresh passes the item itself, whereas most other refreshes in this
                    // class pass null.
                    UiUpdateThread.getInstance().enQueue(new UpdateDataModel(UpdateDataModel.TYPE.all, item));
                }

                @Override
                public void onFailed(String error) {
                    // The server kept the group, so the device goes back into it here too.
                    item.setGroupKey(oldGroupKey);
                    item.setGroupName(oldGroupName);
                    // Writes the restored group fields back to the database, then refreshes so the
                    // device appears in its group again.
                    KltDbHelper.getInstance().renameItem(item);
                    UiUpdateThread.getInstance().enQueue(new UpdateDataModel(UpdateDataModel.TYPE.all, item));
                    ErrorController.showToast(mContext, error);
                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Releases every device of the group through the local database only; no server request is
     * sent here. The list is refreshed whether the release succeeds or fails.
     */
    private void removeAllDeviceFromGroup(final Context context, final KltGroupDataModel model) {
        try {
            KltDbHelper.getInstance().releaseGroupDevice(model.getGroupKey(), new CommonCallback.SingleObjectCallback() {
                @Override
                public void onSuccess(Object object) {
                    UiUpdateThread.getInstance().enQueue(new UpdateDataModel(UpdateDataModel.TYPE.all, null));
                }

                @Override
                public void onFailed(String error) {
                    ErrorController.showToast(context, error);
                    UiUpdateThread.getInstance().enQueue(new UpdateDataModel(UpdateDataModel.TYPE.all, null));
                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Tells updateUI which adapter a rename applies to. Each value matches one of the three lists
     * a device can be shown in.
     */
    private enum LISTACTIONTYPE {
        firstRename, renameNonGroup, renameGroup
    }

}
