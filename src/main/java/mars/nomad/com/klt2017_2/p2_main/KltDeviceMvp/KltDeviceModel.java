/*
 * Sends device changes to the KLT remote endpoints. Each method either reads the fields it needs
 * from a device data model or takes a prepared string, builds the call through RetrofitSender, and
 * enqueues it with the caller's callback wrapped in NSCallback. No state is kept between calls, so
 * the methods can be called in any order. Exceptions raised while building or enqueuing a call go
 * to ErrorController.showError, and the callback is then never invoked.
 */
package mars.nomad.com.klt2017_2.p2_main.KltDeviceMvp;

import mars.nomad.com.marsinterface.Callback.CommonCallback;
import mars.nomad.com.marsinterface.DataModel.Klt.KltDeviceDataModel;
import mars.nomad.com.marsinterface.Http.BaseResponseModel;
import mars.nomad.com.marsinterface.Http.NSCallback;
import mars.nomad.com.marsinterface.Http.RetrofitSender;
import mars.nomad.com.marsinterface.Log.ErrorController;

public class KltDeviceModel {
    /**
     * Sends every field of the device, keyed by its lcId, together with the acting user's id. A
     * null deviceDataModel throws inside the try and only reaches showError.
     */
    public void updateDevice(String userId, KltDeviceDataModel deviceDataModel,
                             final CommonCallback.SingleObjectCallback<BaseResponseModel> callback){
        try {
            RetrofitSender.getEndPointsKLT()
                    .updateSingleDevice(userId,
                            deviceDataModel.getLcId(),
                            deviceDataModel.getName(),
                            deviceDataModel.getType(),
                            deviceDataModel.getStatus(),
                            deviceDataModel.getRefreshDate(),
                            deviceDataModel.getInstallDate(),
                            deviceDataModel.getStopDate(),
                            deviceDataModel.getTerm(),
                            deviceDataModel.getGroupName(),
                            deviceDataModel.getOilType(),
                            deviceDataModel.getRemain(),
                            deviceDataModel.getGroupKey(),
                            deviceDataModel.getElaspedTime(),
                            deviceDataModel.getCurrentDischargeCount(),
                            deviceDataModel.getOil_custom())
                    .enqueue(new NSCallback<BaseResponseModel>(callback));

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }


    /**
     * Sends the same field set as updateDevice plus accessType, which goes third, right after
     * lcId. Arguments are positional, so their order must match the endpoint's parameter order
     * exactly.
     */
    public void insertDeviceAccessLog(String userId, String accessType, KltDeviceDataModel deviceDataModel,
                                      final CommonCallback.SingleObjectCallback<BaseResponseModel> callback){
        try {
            RetrofitSender.getEndPointsKLT()
                    .insertDeviceAccessLog(
                            userId,
                            deviceDataModel.getLcId(),
                            accessType,
                            deviceDataModel.getName(),
                            deviceDataModel.getType(),
                            deviceDataModel.getStatus(),
                            deviceDataModel.getRefreshDate(),
                            deviceDataModel.getInstallDate(),
                            deviceDataModel.getStopDate(),
                            deviceDataModel.getTerm(),
                            deviceDataModel.getGroupName(),
                            deviceDataModel.getOilType(),
                            deviceDataModel.getRemain(),
                            deviceDataModel.getGroupKey(),
                            deviceDataModel.getElaspedTime(),
                            deviceDataModel.getCurrentDischargeCount(),
                            deviceDataModel.getOil_custom())
                    .enqueue(new NSCallback<BaseResponseModel>(callback));

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }



    /**
     * data is sent exactly as given. KltDevicePresenter passes a JSON array of device models
     * produced by Gson.
     */
    public void updateMultipleDevice(String userId, String data, final CommonCallback.SingleObjectCallback<BaseResponseModel> callback){
        try {
            RetrofitSender.getEndPointsKLT()
                    .updateMultipleItems(
                            userId,
                            data)
                    .enqueue(new NSCallback<BaseResponseModel>(callback));

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
