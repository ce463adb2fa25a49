/*
 * Sits between the device screens and the network. Each public method loads the current user from
 * MyInfoDb, checks whether that user may act, validates its input, and then sends the request
 * either through the shared KltDeviceModel or directly through RetrofitSender. Results reach the
 * caller's callback only as onSuccess with an empty string or as onFailed with a reason, so
 * callers never see the server response model. Rejected users and missing input are reported as
 * success and no request is sent; the one exception is updateMultipleDevice2, which reports a
 * missing user as a failure. Instances come only from getInstance, which keeps one presenter and
 * one model.
 */
package mars.nomad.com.klt2017_2.p2_main.KltDeviceMvp;

import android.util.Log;

import com.google.gson.Gson;

import java.util.List;

import mars.nomad.com.marsinterface.Callback.CommonCallback;
import mars.nomad.com.marsinterface.DBHelper.MyInfoDb;
import mars.nomad.com.marsinterface.DataModel.Klt.KltDeviceDataModel;
import mars.nomad.com.marsinterface.DataModel.P0Common.MyDbModel;
import mars.nomad.com.marsinterface.Http.BaseResponseModel;
import mars.nomad.com.marsinterface.Http.NSCallback;
import mars.nomad.com.marsinterface.Http.RetrofitSender;
import mars.nomad.com.marsinterface.Language.NsLanguageWrapper;
import mars.nomad.com.marsinterface.Log.ErrorController;
import mars.nomad.com.marsinterface.Util.StringChecker;

public class KltDevicePresenter {
    /**
     * Shared model that builds the requests for updateDevice, insertAccessDeviceLog and both
     * updateMultipleDevice variants.
     */
    private KltDeviceModel mModel;


    private static KltDevicePresenter instance;
    /**
     * Creates the single presenter on first call. Because the constructor is private, this is the
     * only way to obtain an instance.
     */
    public static KltDevicePresenter getInstance(){
        if(instance == null){
            instance = new KltDevicePresenter();
        }
        return instance;
    }
    private KltDevicePresenter(){
        mModel = new KltDeviceModel();
    }



    /**
     * Works in four steps: load the user, require user type 10 or 20, require a device with a
     * non-empty name, then delegate to the model. Each rejection calls onSuccess with an empty
     * string and sends nothing, so callers cannot tell a skipped update from a saved one. Example:
     * a user of type 30 gets onSuccess, and no request is made.
     */
    public void updateDevice(KltDeviceDataModel deviceDataModel,
                             final CommonCallback.SingleObjectCallback callback){
        try {
            MyDbModel userModel = MyInfoDb.getInstance().getMe();
            // The null test keeps this log line from throwing before the null-device check below
            // has run.
            ErrorController.showMessage("termString 2 :" + (deviceDataModel != null ? deviceDataModel.getTerm() : null));
            if(userModel == null){
                callback.onSuccess("");
                return;
            }

            // Lets only type 10 or type 20 continue; any other type ends the call here.
            if(userModel.getUserType() != 10){
                if(MyInfoDb.getInstance().getMe().getUserType() != 20){
                    callback.onSuccess("");
                    return;
                }
            }
            if(deviceDataModel == null || !StringChecker.isStringNotNull(deviceDataModel.getName())){
                callback.onSuccess("");
                return;
            }

            Log.i("DeviceControl", userModel.getUserId() + " managerId : " + userModel.getManager_id());
            Log.i("DeviceControl", deviceDataModel.getTerm() + "");
            Log.i("DeviceControl", deviceDataModel.getOilType() + "");

            String userId = userModel.getUserId();
            // The server's response model is dropped; only success, or the failure message, is
            // forwarded.
            mModel.updateDevice(userId, deviceDataModel,
                    new CommonCallback.SingleObjectCallback<BaseResponseModel>() {
                        @Override
                        public void onSuccess(BaseResponseModel model) {
                            callback.onSuccess("");
                        }

                        @Override
                        public void onFailed(String message) {
                            callback.onFailed(message);
                        }
                    });

        } catch (Exception e) {
            // An exception here is only logged, and the callback receives neither onSuccess nor
            // onFailed.
            ErrorController.showError(e);
        }
    }

    /**
     * Deletes by lcId, the current user id and the device's refresh date, after the same user and
     * type checks as updateDevice. The device itself is not validated here.
     */
    public void deleteDevice(KltDeviceDataModel deviceDataModel,
                             final CommonCallback.SingleObjectCallback callback){
        try {
            MyDbModel userModel = MyInfoDb.getInstance().getMe();
            if(userModel == null){
                callback.onSuccess("");
                return;
            }

            if(userModel.getUserType() != 10){
                if(MyInfoDb.getInstance().getMe().getUserType() != 20){
                    callback.onSuccess("");
                    return;
                }
            }
                // Sent directly through RetrofitSender rather than through mModel, so the failure
                // reason can be rewritten below.
                RetrofitSender.getEndPointsKLT()
                        .deleteDevice(
                                deviceDataModel.getLcId(),
                                MyInfoDb.getInstance().getMe().getUserId(),
                                deviceDataModel.getRefreshDate())
                        .enqueue(new NSCallback<BaseResponseModel>(new CommonCallback.SingleObjectCallback<BaseResponseModel>() {
                            @Override
                            public void onSuccess(BaseResponseModel model) {
                                callback.onSuccess("");
                            }

                            @Override
                            public void onFailed(String reason) {
                                // A reason ending in "03" is replaced by the localized string from
                                // getP0_network_false. Any other reason, including null, is passed
                                // through unchanged.
                                if(reason != null && reason.endsWith("03")){
                                    callback.onFailed(NsLanguageWrapper.getInstance().getStringSet().getP0_network_false());
                                }else{
                                    callback.onFailed(reason);
                                }
                            }
                        }));
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }





    /**
     * Applies the same checks as updateDevice, and accessType is forwarded as given to the model's
     * insertDeviceAccessLog.
     */
    public void insertAccessDeviceLog(KltDeviceDataModel deviceDataModel, String accessType,
                                      final CommonCallback.SingleObjectCallback callback){
        try {
            MyDbModel userModel = MyInfoDb.getInstance().getMe();
            ErrorController.showMessage("termString 2 :" + (deviceDataModel != null ? deviceDataModel.getTerm() : null));
            if(userModel == null){
                callback.onSuccess("");
                return;
            }

            if(userModel.getUserType() != 10){
                if(MyInfoDb.getInstance().getMe().getUserType() != 20){
                    callback.onSuccess("");
                    return;
                }
            }
            if(deviceDataModel == null || !StringChecker.isStringNotNull(deviceDataModel.getName())){
                callback.onSuccess("");
                return;
            }

            String userId = userModel.getUserId();
            mModel.insertDeviceAccessLog(userId, accessType, deviceDataModel,
                    new CommonCallback.SingleObjectCallback<BaseResponseModel>() {
                        @Override
                        public void onSuccess(BaseResponseModel model) {
                            callback.onSuccess("");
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
     * After the user checks, a null or empty list ends the call with onSuccess. Otherwise the
     * whole list is serialized into one JSON array and sent in a single request.
     */
    public void updateMultipleDevice(List<KltDeviceDataModel> dataList,
                      final CommonCallback.SingleObjectCallback callback){
        try{
            MyDbModel userModel = MyInfoDb.getInstance().getMe();
            if(userModel == null){
                callback.onSuccess("");
                return;
            }

            if(userModel.getUserType() != 10){
                if(MyInfoDb.getInstance().getMe().getUserType() != 20){
                    callback.onSuccess("");
                    return;
                }
            }
            if(dataList == null || dataList.size() == 0){
                callback.onSuccess("");
                return;
            }

            Gson gson = new Gson();
            // Gson turns the list into a JSON array string; for example, two devices give
            // [{...},{...}]. That string becomes the data argument of updateMultipleItems.
            String json = gson.toJson(dataList);
            ErrorController.showMessage("[KltDevicePresenter] updateMultipleDevice : " + json);

            mModel.updateMultipleDevice(userModel.getUserId(), json,
                    new CommonCallback.SingleObjectCallback<BaseResponseModel>() {
                        @Override
                        public void onSuccess(BaseResponseModel model) {
                            callback.onSuccess("");
                        }

                        @Override
                        public void onFailed(String reason) {
                            callback.onFailed(reason);
                        }
                    });
        }catch (Exception e){
            ErrorController.showError(e);
        }
    }

    /**
     * Differs from updateMultipleDevice only in its checks. A missing user yields onFailed with a
     * message, no user type is required, and the list is not tested for null or empty before Gson
     * serializes it.
     */
    public void updateMultipleDevice2(List<KltDeviceDataModel> dataList,
                                     final CommonCallback.SingleObjectCallback callback){
        try{
            MyDbModel userModel = MyInfoDb.getInstance().getMe();
            if(userModel == null){
                callback.onFailed("유저 정보를 가져오지 못했습니다.");
                return;
            }


            Gson gson = new Gson();
            String json = gson.toJson(dataList);
            ErrorController.showMessage("[KltDevicePresenter] updateMultipleDevice : " + json);

            mModel.updateMultipleDevice(userModel.getUserId(), json,
                    new CommonCallback.SingleObjectCallback<BaseResponseModel>() {
                        @Override
                        public void onSuccess(BaseResponseModel model) {
                            callback.onSuccess("");
                        }

                        @Override
                        public void onFailed(String reason) {
                            callback.onFailed(reason);
                        }
                    });
        }catch (Exception e){
            ErrorController.showError(e);
        }
    }

    /**
     * Uses the same checks and serialization as updateMultipleDevice, but posts to
     * updateMultipleItemsWithGroupName directly through RetrofitSender instead of through mModel.
     */
    public void updateMultipleDeviceWithGroupName(List<KltDeviceDataModel> dataList,
                      final CommonCallback.SingleObjectCallback callback){
        try{
            MyDbModel userModel = MyInfoDb.getInstance().getMe();
            if(userModel == null){
                callback.onSuccess("");
                return;
            }

            if(userModel.getUserType() != 10){
                if(MyInfoDb.getInstance().getMe().getUserType() != 20){
                    callback.onSuccess("");
                    return;
                }
            }
            if(dataList == null || dataList.size() == 0){
                callback.onSuccess("");
                return;
            }

            Gson gson = new Gson();
            String json = gson.toJson(dataList);
            ErrorController.showMessage("[KltDevicePresenter] updateMultipleDevice : " + json);

            RetrofitSender.getEndPointsKLT()
                    .updateMultipleItemsWithGroupName(
                            userModel.getUserId(),
                            json)
                    .enqueue(new NSCallback<BaseResponseModel>(new CommonCallback.SingleObjectCallback<BaseResponseModel>() {
                        @Override
                        public void onSuccess(BaseResponseModel model) {
                            callback.onSuccess("");
                        }

                        @Override
                        public void onFailed(String reason) {
                            callback.onFailed(reason);
                        }
                    }));

        }catch (Exception e){
            ErrorController.showError(e);
        }
    }
}
