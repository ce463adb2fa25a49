/*
 * Coordinates the main screen's device and group lists and the group and sharing operations behind
 * them. The init methods build three list adapters, two AdapterNonGroupList and one
 * AdapterGroupList, which the screen then reads through the getters. Each init must therefore run
 * before its getter, or the getter returns null. createGroup reads the devices and groups marked
 * as selected in KltDbHelper, then adds devices to the one selected group, rejects the request, or
 * hands the devices back so the caller can ask for new-group details. createNewGroup, applyShare
 * and sendShareAck call the server through RetrofitSender and, where needed, write the result to
 * KltDbHelper before reporting through the callback.
 */
package mars.nomad.com.klt2017_2.p2_main.mvp;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import mars.nomad.com.klt2017_2.Ble.Db.KltDbHelper;
import mars.nomad.com.klt2017_2.Ble.Thread.UiUpdateThread;
import mars.nomad.com.klt2017_2.Ble.Thread.UpdateDataModel;
import mars.nomad.com.klt2017_2.p2_main.Adapter.AdapterGroupList;
import mars.nomad.com.klt2017_2.p2_main.Adapter.AdapterNonGroupList;
import mars.nomad.com.klt2017_2.p2_main.Dialog.DialogAskPassword;
import mars.nomad.com.klt2017_2.p2_main.Util.PwCheckUtil;
import mars.nomad.com.klt2017_2.p2_main.callback.ICreateGroupCallback;
import mars.nomad.com.klt2017_2.p2_main.callback.IGroupListClickCallback;
import mars.nomad.com.klt2017_2.p2_main.callback.IKltDeviceClickListener;
import mars.nomad.com.marsinterface.Callback.CommonCallback;
import mars.nomad.com.marsinterface.DBHelper.MyInfoDb;
import mars.nomad.com.marsinterface.DataModel.Klt.KltDeviceDataModel;
import mars.nomad.com.marsinterface.DataModel.Klt.KltGroupDataModel;
import mars.nomad.com.marsinterface.Http.BaseResponseModel;
import mars.nomad.com.marsinterface.Http.KLT.KltCreateGroupResponseModel;
import mars.nomad.com.marsinterface.Http.KLT.KltShareDetailResponseModel;
import mars.nomad.com.marsinterface.Http.NSCallback;
import mars.nomad.com.marsinterface.Http.RetrofitSender;
import mars.nomad.com.marsinterface.Language.NsLanguageWrapper;
import mars.nomad.com.marsinterface.Log.ErrorController;
import mars.nomad.com.marsinterface.Util.FilterUtil;
import mars.nomad.com.marsinterface.Util.Predicate;
import mars.nomad.com.marsinterface.Util.StringChecker;

public class MainPresenter {
    private MainModel mModel = new MainModel();
    /**
     * Holds whichever adapter initAdapterGroup or initAdapterGroup2 built last.
     */
    private AdapterGroupList mAdapterGroupList;
    /**
     * Two independent adapters of the same class, each created by its own init method with its own
     * empty list.
     */
    private AdapterNonGroupList mAdapterNonGroup;
    private AdapterNonGroupList mAdapterNonGroupWithName;

    public void initAdapterNonGroup (Context context, IKltDeviceClickListener<KltDeviceDataModel> callback) {
        try {
            // If the constructor throws, the field keeps its previous value (null on first use)
            // and the error is only shown through ErrorController.
            mAdapterNonGroup = new AdapterNonGroupList(context, new ArrayList<KltDeviceDataModel>(), callback);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
    public void initAdapterNonGroupWithName(Context context, IKltDeviceClickListener<KltDeviceDataModel> callback) {
        try {
            mAdapterNonGroupWithName = new AdapterNonGroupList(context, new ArrayList<KltDeviceDataModel>(), callback);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    public AdapterNonGroupList getAdapterNonGroup() {
        return mAdapterNonGroup;
    }

    public AdapterNonGroupList getAdapterNonGroupWithName() {
        return mAdapterNonGroupWithName;
    }

    public void initAdapterGroup(Context context, IGroupListClickCallback callback) {
        try {
            // Starts with an empty group list; initAdapterGroup2 takes the list from the caller
            // instead.
            mAdapterGroupList = new AdapterGroupList(context, new ArrayList<KltGroupDataModel>(), callback);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    public void initAdapterGroup2(Context context, List<KltGroupDataModel> groupList, IGroupListClickCallback callback) {
        try {
            // Overwrites any adapter created earlier by initAdapterGroup.
            mAdapterGroupList = new AdapterGroupList(context, groupList, callback);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    public AdapterGroupList getAdapterGroupList() {
        return mAdapterGroupList;
    }


    /**
     * 그룹 생성 전에 체크할 사항 : 선택된 기기들이 이미 그룹에 속해있는지 여부, 선택된 그룹 갯수
     * 1. 선택된 그룹이 하나라면 기존 그룹에 추가
     * 2. 선택된 그룹이 2개 이상이면 실패
     * 3. 선택된 그룹이 없으면 신규 그룹 생성
     */
    public void createGroup(Context context, ICreateGroupCallback callback) {
        // Any exception in this block, including one from a null list, only reaches
        // ErrorController; the callback then gets neither onCreateNewGroup nor onFailed.
        try {
            List<KltDeviceDataModel> selectedDevice = KltDbHelper.getInstance().getSelectedDevice();
            List<KltGroupDataModel> selectedGroup = KltDbHelper.getInstance().getSelectedGroup();
            int groupCount = selectedGroup.size();

            // DB에 이미 그룹에 속해있는 항목을 선택한 경우, 그룹 생성을 할 수 없음.
            if (FilterUtil.isItemExist(selectedDevice, new Predicate<KltDeviceDataModel>() {
                @Override
                public boolean apply(KltDeviceDataModel item) {
                    if (StringChecker.isStringNotNull(item.getGroupKey())) {
                        return true;
                    }
                    return false;
                }
            })) {
                callback.onFailed(NsLanguageWrapper.getInstance()
                        .getStringSet().getP1219_cannot_create_group_with_grouped_device());
                return;
            }

            // Example: one selected group and three ungrouped devices take this branch, and the
            // three devices are added under that group's key and name.
            if (groupCount == 1) {
                String groupKey = selectedGroup.get(0).getGroupKey();
                String groupName = selectedGroup.get(0).getGroupName();
                // A single selected group with no selected devices has nothing to add and is
                // reported as a failure.
                if (selectedDevice.size() > 0) {
                    // When PwCheckUtil requires a check, DialogAskPassword is shown with the
                    // group's stored password, and the devices are added only from its onSuccess.
                    if (PwCheckUtil.requiresPasswordCheck(selectedGroup.get(0).getOwnerId(), selectedGroup.get(0).getPassword(), false)) {
                        new DialogAskPassword(context, selectedGroup.get(0).getPassword(), new DialogAskPassword.ICHangePwCallback() {
                            @Override
                            public void onSuccess() {
                                // On success the caller's callback is not called; a full UI
                                // refresh is queued on UiUpdateThread instead, and only a failure
                                // message reaches the callback.
                                KltDbHelper.getInstance().addToGroup(groupKey, groupName, selectedDevice, new CommonCallback.SingleObjectCallback() {
                                    @Override
                                    public void onSuccess(Object result) {
                                        UiUpdateThread.getInstance().enQueue(new UpdateDataModel(UpdateDataModel.TYPE.all, null));
                                    }

                                    @Override
                                    public void onFailed(String message) {
                                        callback.onFailed(message);
                                    }
                                });
                            }
                        }).show();
                    } else {
                        // Same add as the dialog path, without a password prompt.
                        KltDbHelper.getInstance().addToGroup(groupKey, groupName, selectedDevice, new CommonCallback.SingleObjectCallback() {
                            @Override
                            public void onSuccess(Object result) {
                                UiUpdateThread.getInstance().enQueue(new UpdateDataModel(UpdateDataModel.TYPE.all, null));
                            }

                            @Override
                            public void onFailed(String message) {
                                callback.onFailed(message);
                            }
                        });
                    }

                } else {
                    callback.onFailed(NsLanguageWrapper.getInstance().getStringSet().getP2_main_cannot_insert_group_no_selection());
                }
            } else if (groupCount > 1) {
                // Two or more selected groups leave no single target group, so the request is
                // rejected.
                callback.onFailed(NsLanguageWrapper.getInstance().getStringSet().getP2_main_cannot_select_multiple_group());
            } else {
                // With no selected group, both branches pass selectedDevice to onCreateNewGroup,
                // so the caller handles an empty or null list.
                if (selectedDevice != null && selectedDevice.size() > 0) {
                    callback.onCreateNewGroup(selectedDevice);
                } else {
                    callback.onCreateNewGroup(selectedDevice);
                }
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * 신규 그룹 생성 시
     */
    public void createNewGroup(List<KltDeviceDataModel> selectedItem, String groupName, String groupPassword, CommonCallback.SingleObjectCallback callback) {
        try {
            // The current user's record from MyInfoDb supplies the company code and user id sent
            // with the request.
            int companyCode = MyInfoDb.getInstance().getMe().getCompanyCode();
            String userId = MyInfoDb.getInstance().getMe().getUserId();

            RetrofitSender.getEndPointsKLT().createOrModifyGroup(companyCode, groupName, groupPassword, "", userId)
                    .enqueue(new NSCallback<>(new CommonCallback.SingleObjectCallback<KltCreateGroupResponseModel>() {
                        @Override
                        public void onSuccess(KltCreateGroupResponseModel result) {
                            // The server's group sequence number becomes the local group key as a
                            // string; for example, 42 becomes "42".
                            String groupKey = result.getGroupSeq()+"";
                            // The caller's callback is passed on, so its success or failure comes
                            // from the local DB write, not from the server reply.
                            KltDbHelper.getInstance().createGroup(selectedItem, groupName, groupPassword, groupKey, callback);
                        }

                        @Override
                        public void onFailed(String errMsg) {
                            callback.onFailed(errMsg);
                        }
                    }));
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    public void sendShareAck(int shareSeq, CommonCallback.SingleObjectCallback<String> callback) {
        // This call has no try/catch, so an exception while building the request reaches the
        // caller. On success only the server's message text is passed on.
        RetrofitSender.getEndPointsKLT().shareAck(shareSeq)
                .enqueue(new NSCallback<>(new CommonCallback.SingleObjectCallback<BaseResponseModel>() {
                    @Override
                    public void onSuccess(BaseResponseModel result) {
                        callback.onSuccess(result.getMessage());
                    }

                    @Override
                    public void onFailed(String errMsg) {
                        callback.onFailed(errMsg);
                    }
                }));
    }

    /**
     * shareKey 를 서버로 전송하면 공유된 기기 정보를 받을 수 있다.
     * 받은 기기 정보를 로컬 디비에 저장한다.
     */
    public void applyShare(String shareKey, CommonCallback.SingleObjectCallback<String> callback) {
        try {
            RetrofitSender.getEndPointsKLT().getShareDetail(shareKey)
                    .enqueue(new NSCallback<>(new CommonCallback.SingleObjectCallback<KltShareDetailResponseModel>() {
                        @Override
                        public void onSuccess(final KltShareDetailResponseModel result) {
                            // The shared devices in result.getData() are saved locally first. The
                            // server message is reported only after that save succeeds; otherwise
                            // the save error is reported.
                            KltDbHelper.getInstance().saveShareList(result.getData(), new CommonCallback.SingleObjectCallback() {
                                @Override
                                public void onSuccess(Object object) {
                                    callback.onSuccess(result.getMessage());
                                }

                                @Override
                                public void onFailed(String err) {
                                    callback.onFailed(err);
                                }
                            });
                        }

                        @Override
                        public void onFailed(String errMsg) {
                            // A failed server request skips the local save and passes errMsg
                            // unchanged.
                            callback.onFailed(errMsg);
                        }
                    }));
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
