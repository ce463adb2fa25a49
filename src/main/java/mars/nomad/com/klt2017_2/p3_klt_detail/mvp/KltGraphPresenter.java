/*
 * Fetches the chart points for one device from the server. getData must succeed first, since it
 * takes the serialized device from the Intent's item extra. loadGraph then sends that device's
 * lcId and the logged-in user's id through Retrofit asynchronously. The result comes back through
 * NSCallback and is passed on to the caller's list callback.
 */
package mars.nomad.com.klt2017_2.p3_klt_detail.mvp;

import android.content.Intent;

import java.util.ArrayList;

import mars.nomad.com.marsinterface.Callback.CommonCallback;
import mars.nomad.com.marsinterface.DBHelper.MyInfoDb;
import mars.nomad.com.marsinterface.DataModel.Klt.KltDeviceDataModel;
import mars.nomad.com.marsinterface.DataModel.Klt.KltGraphDataModel;
import mars.nomad.com.marsinterface.Http.KLT.KLTGraphResponseModel;
import mars.nomad.com.marsinterface.Http.NSCallback;
import mars.nomad.com.marsinterface.Http.RetrofitSender;
import mars.nomad.com.marsinterface.Log.ErrorController;

public class KltGraphPresenter {
    private KltDeviceDataModel mItem;

    /**
     * True only when the item extra is present and casts to a device; a wrong type throws
     * ClassCastException, which is caught and reported as false.
     */
    public boolean getData(Intent intent) {
        try {
            mItem = (KltDeviceDataModel) intent.getSerializableExtra("item");
            if (mItem != null) {
                return true;
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
        return false;
    }

    public void loadGraph(final CommonCallback.ListCallback<KltGraphDataModel> callback) {
        try {
            RetrofitSender.getEndPointsKLT().getGraphList(MyInfoDb.getInstance().getMe().getUserId(), mItem.getLcId()).enqueue(new NSCallback<KLTGraphResponseModel>(new CommonCallback.SingleObjectCallback<KLTGraphResponseModel>() {
                @Override
                public void onSuccess(KLTGraphResponseModel object) {
                    // A null list in the response is replaced with an empty one, so the caller's
                    // success callback never receives null.
                    if(object.getGraphList() == null) {
                        object.setGraphList(new ArrayList<>());
                    }
                    callback.onSuccess(object.getGraphList());
                }

                @Override
                public void onFailed(String errorMessage) {
                    callback.onFailed(errorMessage);
                }
            }));
        } catch (Exception e) {
            // Failures while building or enqueuing the request, such as having no device loaded,
            // are only logged and the callback is not told.
            ErrorController.showError(e);
        }
    }

    public KltDeviceDataModel getItem() {
        return mItem;
    }
}
