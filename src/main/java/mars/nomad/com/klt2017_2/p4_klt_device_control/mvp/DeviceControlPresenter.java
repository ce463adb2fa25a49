/*
 * Loads one device record by the lcId carried in an Intent and writes changed term and oil-type
 * values back through KltDbHelper. getData must be called first, because it sets the lcId that
 * getDeviceData and updateOilTypeDb look up. updateDeviceDb works on the record cached by
 * getDeviceData. Exceptions are caught and reported through ErrorController instead of reaching
 * the caller.
 */
package mars.nomad.com.klt2017_2.p4_klt_device_control.mvp;

import android.content.Intent;
import android.util.Log;

import mars.nomad.com.klt2017_2.Ble.Db.KltDbHelper;
import mars.nomad.com.marsinterface.Callback.CommonCallback;
import mars.nomad.com.marsinterface.DataModel.Klt.KltDeviceDataModel;
import mars.nomad.com.marsinterface.Log.ErrorController;
import mars.nomad.com.marsinterface.Util.StringChecker;

/**
 * <pre>
 * Presenter.
 * </pre>
 */
public class DeviceControlPresenter {
    private DeviceControlModel mModel;
    private KltDeviceDataModel mDeviceDataModel;

    private String lcId = "";

    public DeviceControlPresenter() {
        mModel = new DeviceControlModel();
    }

    /**
     * Returns true only when the Intent's lcId passes StringChecker; the value is kept in lcId
     * either way.
     */
    public boolean getData(Intent intent) {
        try {
            lcId = intent.getStringExtra("lcId");
            if (StringChecker.isStringNotNull(lcId))
                return true;
            else
                return false;
        } catch (Exception e) {
            ErrorController.showError(e);
        }
        return false;
    }

    public void getDeviceData(CommonCallback.SingleObjectCallback<KltDeviceDataModel> callback) {
        try {
            mDeviceDataModel = KltDbHelper.getInstance().getDeviceById(lcId);
            if (mDeviceDataModel != null) {
                callback.onSuccess(mDeviceDataModel);
            } else {
                // A missing record is reported through onFailed with a fixed message; if the
                // lookup throws, the exception goes to ErrorController and the callback is not
                // called.
                callback.onFailed("장치 정보를 읽어오지 못했습니다.");
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    public KltDeviceDataModel getDeviceDataModel() {
        return mDeviceDataModel;
    }

    public void updateDeviceDb(int term) {
        try {
            // The zero-based term argument is stored one-based as a string, e.g. term 2 is saved
            // as "3". The stop date is then recomputed from the updated record, so setTerm must
            // come first.
            mDeviceDataModel.setTerm(term + 1 + "");
            mDeviceDataModel.setStopDate(KltDbHelper.getInstance().calculateEndDate(mDeviceDataModel));
            KltDbHelper.getInstance().saveItem(mDeviceDataModel);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    public void updateOilTypeDb(int oilType, String customOil) {
        try {
            Log.i("DeviceControl", "lcId : " + lcId);
            // With an empty lcId the previously cached record is updated instead of being
            // reloaded.
            if (!lcId.equals("")) {
                mDeviceDataModel = KltDbHelper.getInstance().getDeviceById(lcId);
            }
            Log.i("DeviceControl", mDeviceDataModel.toString());
            // Like the term, oilType is stored one-based, so index 0 becomes "1".
            this.mDeviceDataModel.setOilType((oilType + 1) + "");
            this.mDeviceDataModel.setOil_custom(customOil);
            KltDbHelper.getInstance().saveItem(mDeviceDataModel);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
