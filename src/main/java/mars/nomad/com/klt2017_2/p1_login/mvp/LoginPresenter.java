/*
 * Runs the login flow. validateAndLogin checks the id and password, hashes the password unless the
 * caller says it is already hashed, and sends the device's push and OS details to the server. It
 * then logs in whether or not that update succeeded. A successful login stores the user, the last
 * login id and the language locally, and the mode and user type decide which callback ends the
 * flow. MANAGE-mode users of type 10 or 20 upload changed devices, rebuild the local device and
 * group tables from the server, and may be offered a share that is acknowledged before success;
 * mMode and mLoginResponse carry state across these asynchronous steps.
 */
package mars.nomad.com.klt2017_2.p1_login.mvp;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import mars.nomad.com.klt2017_2.Ble.Db.KltDbHelper;
import mars.nomad.com.klt2017_2.p1_login.Callback.ILoginRepsonseCallback;
import mars.nomad.com.klt2017_2.p2_main.Dialog.DialogShareReceive;
import mars.nomad.com.klt2017_2.p2_main.KltDeviceMvp.KltDevicePresenter;
import mars.nomad.com.marsinterface.BaseApplication;
import mars.nomad.com.marsinterface.Callback.CommonCallback;
import mars.nomad.com.marsinterface.CommonDbManager;
import mars.nomad.com.marsinterface.DBHelper.MyInfoDb;
import mars.nomad.com.marsinterface.DataModel.Klt.KltDeviceDataModel;
import mars.nomad.com.marsinterface.DataModel.Klt.KltGroupDataModel;
import mars.nomad.com.marsinterface.DataModel.Klt.KltLoginIdDataModel;
import mars.nomad.com.marsinterface.DataModel.Klt.KltScannableDataModel;
import mars.nomad.com.marsinterface.DataModel.Klt.KltServerGroupDataModel;
import mars.nomad.com.marsinterface.DataModel.P0Common.MyDbModel;
import mars.nomad.com.marsinterface.Http.BaseResponseModel;
import mars.nomad.com.marsinterface.Http.KLT.KltDeviceResponseModel;
import mars.nomad.com.marsinterface.Http.KLT.KltLoginResponseModel;
import mars.nomad.com.marsinterface.Http.KLT.KltServerDevice;
import mars.nomad.com.marsinterface.Http.NSCallback;
import mars.nomad.com.marsinterface.Http.RetrofitSender;
import mars.nomad.com.marsinterface.Info.Constants;
import mars.nomad.com.marsinterface.Info.DeviceInfo;
import mars.nomad.com.marsinterface.Info.MyInfo;
import mars.nomad.com.marsinterface.Language.NsChinese;
import mars.nomad.com.marsinterface.Language.NsEnglish;
import mars.nomad.com.marsinterface.Language.NsFrench;
import mars.nomad.com.marsinterface.Language.NsGermen;
import mars.nomad.com.marsinterface.Language.NsJapanese;
import mars.nomad.com.marsinterface.Language.NsKorean;
import mars.nomad.com.marsinterface.Language.NsLanguageWrapper;
import mars.nomad.com.marsinterface.Language.NsSpanish;
import mars.nomad.com.marsinterface.Log.ErrorController;
import mars.nomad.com.marsinterface.Util.FilterUtil;
import mars.nomad.com.marsinterface.Util.Predicate;
import mars.nomad.com.marsinterface.Util.Sha256Enc;
import mars.nomad.com.marsinterface.Util.StringChecker;
import retrofit2.Call;

public class LoginPresenter {
    private Context mContext;
    /**
     * Login mode sent to the server and saved with the user. validateAndLogin sets it to "MANAGE"
     * when it is empty, and it keeps that value for later calls on this presenter. Any value other
     * than MANAGE (case-insensitive) ends a successful login with onRegisterModeLoginSuccess.
     */
    private String mMode;

    private int mCount = 0;

    private LoginModel mModel;

    /**
     * Latest successful login response, set first thing in login's success branch. checkShare and
     * tellServer read its cloud share data, so they depend on a login having completed on this
     * presenter.
     */
    private KltLoginResponseModel mLoginResponse;

    public String getMode() {
        return mMode;
    }

    public void setMode(String mode) {
        this.mMode = mode;
    }

    /**
     * The context is used for the saved-language and push-key preferences and as the owner of the
     * share dialog.
     */
    public LoginPresenter(Context context) {
        mContext = context;
        mModel = new LoginModel();
    }

    /**
     * When isHashed is true the given password is sent unchanged; otherwise its SHA-256 key
     * replaces it. A null or empty id or password fails through the callback before any network
     * call is made.
     */
    public void validateAndLogin(final String id, String password, boolean isHashed, final ILoginRepsonseCallback callback) {
        try {
            ErrorController.showMessage("[LoginPresenter] validateAndLogin");
            if (!StringChecker.isStringNotNull(id)) {
                callback.onFailed(NsLanguageWrapper.getInstance().getStringSet().getP1_login_invalid_user_id());
                return;
            }
            if (!StringChecker.isStringNotNull(password)) {
                callback.onFailed(NsLanguageWrapper.getInstance().getStringSet().getP1_login_invalid_user_password());
                return;
            }

            String encPassword = Sha256Enc.getHeshKey(password);

            // The hash is computed in every case but only replaces the password when isHashed is
            // false.
            if(!isHashed) {
                password = encPassword;
            }

            // A final copy is needed so the anonymous callbacks below can pass the password on to
            // login.
            final String finalEncPassword = password;

            String osVersion = DeviceInfo.getOsVersion();

            if (!StringChecker.isStringNotNull(mMode)) {
                mMode = "MANAGE";
            }
            // Reports the platform, OS version, app version and push key for this user before
            // logging in; the empty-string arguments are sent blank.
            Call<BaseResponseModel> sendPush = RetrofitSender.getEndPointsKLT().updateUserInfo(id, "android", osVersion, Constants.appVersion, "", "", MyInfo.getPushKey(mContext), "");
            sendPush.enqueue(new NSCallback<>(new CommonCallback.SingleObjectCallback<BaseResponseModel>() {
                @Override
                public void onSuccess(BaseResponseModel response) {

                    login(id, finalEncPassword, callback);
                }

                // A failed info update is only logged, so both branches continue to the same login
                // call and the update never blocks login.
                @Override
                public void onFailed(String message) {
                    ErrorController.showMessage("USER INFO UPDATE ERROR");
                    login(id, finalEncPassword, callback);
                }
            }));

        } catch (Exception e) {
            // If an exception is thrown here it is only logged and no callback method is invoked.
            ErrorController.showError(e);
        }
    }

    /**
     * Sends the already-hashed password with mMode. On success it persists the session and routes
     * by mode and user type; on failure it maps the server message to a user-facing text.
     */
    private void login(final String id, final String finalEncPassword, final ILoginRepsonseCallback callback) {
        try {
            mModel.login(id, finalEncPassword, mMode, new CommonCallback.SingleObjectCallback<KltLoginResponseModel>() {
                @Override
                public void onSuccess(KltLoginResponseModel result) {
                    // Stored before anything else so the later share steps can read the cloud data
                    // from this response.
                    mLoginResponse = result;
                    ErrorController.showMessage("[LoginPresenter] validateAndLogin - result - " + result.toString());
                    MyDbModel user = new MyDbModel();
                    user.setUserId(id);
                    user.setUserPw(finalEncPassword);
                    user.setUserName(result.getUser_name());
                    user.setUserType(result.getUser_type());
                    user.setCompanyCode(result.getCompany_seq());
                    user.setManager_id(result.getManager_id());
                    user.setAuto_order(result.getAuto_order());
                    user.setUseGraph(result.getUseGraph());
                    user.setMode(mMode);

		    // The stored user keeps the hashed password and the mode that was used, not the plain
		    // password.
		    MyInfoDb.getInstance().saveMe(user);

                    //save to local database
                    CommonDbManager.wipe(KltLoginIdDataModel.class);
                    // The login-id table was wiped just above, so this id ends up as the only
                    // saved row.
                    KltLoginIdDataModel loginId = new KltLoginIdDataModel();
                    loginId.setUserId(id);
                    loginId.save();
		    // The language only changes when the server sends one. KR and DE are compared
		    // case-sensitively and the rest ignore case, so "kr" or an unlisted code such as "IT"
		    // falls through to English.
		    if (StringChecker.isStringNotNull(result.getLanguage())) {
                        MyInfo.setSavedLanguage(mContext, result.getLanguage());
                        String language = MyInfo.getSavedLanguage(mContext);
                        if(language.equals("KR")){
                            NsLanguageWrapper.getInstance().setStringSet(new NsKorean());
                        }else if(language.equals("DE")){
                            NsLanguageWrapper.getInstance().setStringSet(new NsGermen());
                        }else if(language.equalsIgnoreCase("ES")){
                            NsLanguageWrapper.getInstance().setStringSet(new NsSpanish());
                        }else if(language.equalsIgnoreCase("JP")){
                            NsLanguageWrapper.getInstance().setStringSet(new NsJapanese());
                        }else if(language.equalsIgnoreCase("CN")){
                            NsLanguageWrapper.getInstance().setStringSet(new NsChinese());
                        }else if(language.equalsIgnoreCase("FR")){
                            NsLanguageWrapper.getInstance().setStringSet(new NsFrench());
                        }else {
                            NsLanguageWrapper.getInstance().setStringSet(new NsEnglish());
                        }
                    } 

                    // Register-mode logins skip the device sync and the share check entirely.
                    if (mMode.equalsIgnoreCase("MANAGE")) {
                        // Only user types 10 and 20 get the device upload/download and share
                        // check; any other type, for example 30, succeeds right away.
                        if (result.getUser_type() == 10 || result.getUser_type() == 20) {
                            long time = MyInfo.getLastUpdateTime(BaseApplication.getGlobalApplicationContext());
                            // A stored time of 0 means no sync has been recorded yet. The current
                            // time is saved and only the download runs, with nothing uploaded.
                            if (time == 0) {
                                MyInfo.setLastUpdateTime(BaseApplication.getGlobalApplicationContext(), System.currentTimeMillis());
                                getDeviceInfoFromServer(callback);
                                return;
                            }

                            ErrorController.showMessage("[LoginPresenter] past time from last update : " + (System.currentTimeMillis() - time));
                            //upload devices changed since the last update
                            final long uploadTime = System.currentTimeMillis() - 1000;
                            // Asks the local database for devices uploadable since the stored
                            // last-update time, which is unchanged since the check above.
                            List<KltDeviceDataModel> uploadableDevices = KltDbHelper.getInstance().getUploadable(MyInfo.getLastUpdateTime(BaseApplication.getGlobalApplicationContext()));
                            if (uploadableDevices != null && uploadableDevices.size() > 0) {
                                KltDevicePresenter.getInstance().updateMultipleDevice(uploadableDevices, new CommonCallback.SingleObjectCallback() {
                                    @Override
                                    public void onSuccess(Object result) {
                                        ErrorController.showMessage("[Server Update] LOGIN Multi update complete");
                                        MyInfo.setLastUpdateTime(BaseApplication.getGlobalApplicationContext(), uploadTime);
                                        getDeviceInfoFromServer(callback);
                                    }

                                    @Override
                                    public void onFailed(String message) {
                                        callback.onFailed(message);
                                    }
                                });
                            } else {
                                // With nothing to upload, the last-update time is left as it was
                                // before the download.
                                ErrorController.showMessage("[Server Update] LOGIN Multi update - NOTHING TO SEND");
                                getDeviceInfoFromServer(callback);
                            }
                        } else {
                            callback.onManageModeLoginSuccess();
                        }
                    } else {
                        callback.onRegisterModeLoginSuccess();
                    }
                }

                @Override
                public void onFailed(String message) {
                    // A failure message ending in "06" gets the localized
                    // cannot-log-in-to-this-mode text; any other or null message gets the fixed
                    // English text.
                    if(message != null && message.endsWith("06"))
                        callback.onFailed(NsLanguageWrapper.getInstance().getStringSet().getP1218_cannot_login_to_mode());
                    else
                        callback.onFailed("The id does not exist or the password isn't matching.");
                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Reads the user id from the locally saved user, so it needs saveMe to have run. It replaces
     * the local device and group tables with the server's list and then goes on to checkShare.
     */
    public void getDeviceInfoFromServer(final ILoginRepsonseCallback callback) {
        try {
            Call<KltDeviceResponseModel> getDevices = RetrofitSender.getEndPointsKLT().getDeviceList(MyInfoDb.getInstance().getMe().getUserId());
            getDevices.enqueue(new NSCallback<>(new CommonCallback.SingleObjectCallback<KltDeviceResponseModel>() {
                @Override
                public void onSuccess(KltDeviceResponseModel result) {
                    // An empty or missing server list still clears both local tables and continues
                    // to the share check. Local devices are not kept.
                    if (result == null || result.getLubeList() == null || result.getLubeList().size() <= 0) {
                        CommonDbManager.wipe(KltDeviceDataModel.class);
                        CommonDbManager.wipe(KltGroupDataModel.class);
                        checkShare(callback);
                    } else {
                        ErrorController.showMessage(result.toString());
                        CommonDbManager.wipe(KltDeviceDataModel.class);
                        CommonDbManager.wipe(KltGroupDataModel.class);

                        // Groups already saved during this pass, so each group key is created at
                        // most once by the device loop.
                        List<KltGroupDataModel> groupDataModels = new ArrayList<>();
                        for (final KltServerDevice lubeList : result.getLubeList()) {
                            if (StringChecker.isStringNotNull(lubeList.getGroup_key())) {
                                // Looks for an already-saved group whose key equals this device's
                                // group key, ignoring case.
                                KltGroupDataModel alreadyGroup = FilterUtil.isItemExistReturnObj(groupDataModels, new Predicate<KltGroupDataModel>() {
                                    @Override
                                    public boolean apply(KltGroupDataModel item) {
                                        if (item.getGroupKey().equalsIgnoreCase(lubeList.getGroup_key())) {
                                            return true;
                                        } else {
                                            return false;
                                        }
                                    }
                                });

                                if (alreadyGroup == null) {
                                    KltServerGroupDataModel grp = FilterUtil.isItemExistReturnObj(result.getGroupList(), new Predicate<KltServerGroupDataModel>() {
                                        @Override
                                        public boolean apply(KltServerGroupDataModel item) {
                                            // The numeric group_seq is turned into a string before
                                            // comparing, so seq 7 matches a device group key of
                                            // "7".
                                            if ((item.getGroup_seq() + "").equalsIgnoreCase(lubeList.getGroup_key())) {
                                                return true;
                                            } else {
                                                return false;
                                            }
                                        }
                                    });

                                    if (grp != null) {
                                        KltGroupDataModel model = new KltGroupDataModel();
                                        model.setGroupKey(grp.getGroup_seq() + "");
                                        model.setOwnerId(grp.getUser_id());
                                        model.setGroupName(grp.getGroup_name());
                                        model.setPassword(grp.getPassword());
                                        model.save();
                                        groupDataModels.add(model);
                                    } else {
                                        // A device whose group key has no match in the server's
                                        // group list has its key and name cleared, so it is saved
                                        // without a group.
                                        lubeList.setGroup_key("");
                                        lubeList.setGroup_name("");
                                    }
                                }
                            }

                            // Each server device is saved, whether it is grouped or not.
                            KltDeviceDataModel model = new KltDeviceDataModel(lubeList);
                            model.save();
                        }

                        // A second pass stores every server group, including groups with no
                        // device, matched on groupKey so that groups saved in the loop above are
                        // targeted by the update. Errors here are only logged, and the flow still
                        // reaches checkShare.
                        try {
                            for (KltServerGroupDataModel grpModel : result.getGroupList()) {
                                KltGroupDataModel model = new KltGroupDataModel();
                                model.setGroupKey(grpModel.getGroup_seq() + "");
                                model.setOwnerId(grpModel.getUser_id());
                                model.setGroupName(grpModel.getGroup_name());
                                model.setPassword(grpModel.getPassword());
                                model.saveOrUpdate("groupKey = ?", grpModel.getGroup_seq() + "");
                            }
                        } catch (Exception error) {
                            ErrorController.showError(error);
                        }
                        checkShare(callback);
                    }
                }

                @Override
                public void onFailed(String message) {
                    ErrorController.showMessage("fault : " + message);
                    callback.onFailed(message);
                }
            }));
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void checkShare(final ILoginRepsonseCallback callback) {
        try {
            // A non-null cloud object means a share is waiting for this user, and the dialog shows
            // its message.
            if (mLoginResponse.getCloud() != null) {
                ErrorController.showMessage("[share] not null");
                DialogShareReceive dialog = new DialogShareReceive(mContext, mLoginResponse.getCloud().getMsg(), new CommonCallback.SingleObjectCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        KltDbHelper.getInstance().saveShareList(mLoginResponse.getCloud(), new CommonCallback.SingleObjectCallback() {
                            @Override
                            public void onSuccess(Object result) {
                                tellServer(callback);
                            }

                            @Override
                            public void onFailed(String message) {
                                callback.onFailed(message);
                            }
                        });
                    }

                    @Override
                    public void onFailed(String message) {
                        tellServer(callback);
                    }
                });
                dialog.show();
            } else {
                ErrorController.showMessage("[share] null");
                // With no pending share, the manage-mode login finishes here.
                callback.onManageModeLoginSuccess();
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Acknowledges the share by its cloud_seq. In the share path, only a successful
     * acknowledgement leads to onManageModeLoginSuccess, and a failed one fails the whole login.
     */
    private void tellServer(final ILoginRepsonseCallback callback) {
        try {
            Call<BaseResponseModel> respond = RetrofitSender.getEndPointsKLT().shareAck(mLoginResponse.getCloud().getCloud_seq());
            respond.enqueue(new NSCallback<>(new CommonCallback.SingleObjectCallback<BaseResponseModel>() {
                @Override
                public void onSuccess(BaseResponseModel result) {
                    callback.onManageModeLoginSuccess();
                }

                @Override
                public void onFailed(String message) {
                    ErrorController.showMessage("[TellServer]");
                    callback.onFailed(message);
                }
            }));
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Replaces the local scannable-device table with the lc_id of each device the server lists for
     * register mode, for the saved user, then reports success with an empty string.
     */
    public void limitScannableDevices(final CommonCallback.SingleObjectCallback callback) {
        try {
            Call<KltDeviceResponseModel> getDevices = RetrofitSender.getEndPointsKLT().getDeviceListAsRegisterMode(MyInfoDb.getInstance().getMe().getUserId());
            getDevices.enqueue(new NSCallback<>(new CommonCallback.SingleObjectCallback<KltDeviceResponseModel>() {
                @Override
                public void onSuccess(KltDeviceResponseModel result) {
                    // A missing list is treated as empty, so the table is still wiped and success
                    // is reported with no rows saved.
                    if (result.getLubeList() == null) {
                        result.setLubeList(new ArrayList<KltServerDevice>());
                    }

                    CommonDbManager.wipe(KltScannableDataModel.class);

                    // One scannable row per server device; duplicates in the server list are not
                    // filtered here.
                    for (KltServerDevice device : result.getLubeList()) {
                        KltScannableDataModel model = new KltScannableDataModel();
                        model.setLcId(device.getLc_id());
                        model.save();
                    }

                    callback.onSuccess("");
                }

                @Override
                public void onFailed(String message) {
                    callback.onFailed(message);
                }
            }));
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
