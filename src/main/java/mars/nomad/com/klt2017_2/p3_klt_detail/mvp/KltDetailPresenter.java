/*
 * Loads one device record for a detail screen and turns its status code into display text. getData
 * must run first: it reads the lcId extra from the launching Intent. getDeviceData then uses that
 * id to fetch the device through KltDbHelper and reports it, or a failure message, to a callback.
 * The stored record is what getDeviceDataModel and getErrorStateString read afterwards.
 */
package mars.nomad.com.klt2017_2.p3_klt_detail.mvp;

import android.content.Intent;

import mars.nomad.com.klt2017_2.Ble.Db.KltDbHelper;
import mars.nomad.com.marsinterface.Callback.CommonCallback;
import mars.nomad.com.marsinterface.DataModel.Klt.KltDeviceDataModel;
import mars.nomad.com.marsinterface.Language.NsLanguageWrapper;
import mars.nomad.com.marsinterface.Log.ErrorController;
import mars.nomad.com.marsinterface.Util.StringChecker;

public class KltDetailPresenter {
    private String lcId = "";
    private KltDeviceDataModel mDeviceDataModel;
    private KltDetailModel mModel;

    public KltDetailPresenter() {
        mModel = new KltDetailModel();
    }

    /**
     * Returns true only when StringChecker accepts the lcId extra; a rejected value or an
     * exception gives false.
     */
    public boolean getData(Intent intent) {
        try {
            lcId = intent.getStringExtra("lcId");
            if (StringChecker.isStringNotNull(lcId)) {
                return true;
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
        return false;
    }

    /**
     * Calls back synchronously, passing a fixed message when no device matches. If the lookup
     * throws, the error is logged and neither callback method runs.
     */
    public void getDeviceData(final CommonCallback.SingleObjectCallback<KltDeviceDataModel> callback) {
        try {
            mDeviceDataModel = KltDbHelper.getInstance().getDeviceById(lcId);
            if (mDeviceDataModel != null) {
                callback.onSuccess(mDeviceDataModel);
            } else {
                callback.onFailed("장치 정보를 읽어오지 못했습니다.");
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    public KltDeviceDataModel getDeviceDataModel() {
        return mDeviceDataModel;
    }

    public String getErrorStateString() {
        try {
            if (mDeviceDataModel.getStatus().equalsIgnoreCase("E")) {
                return NsLanguageWrapper.getInstance().getStringSet().getP8_state_overload();
            } else if (mDeviceDataModel.getStatus().equalsIgnoreCase("i")) {
                return NsLanguageWrapper.getInstance().getStringSet().getP8_state_low_battery();
            } else if (mDeviceDataModel.getStatus().equalsIgnoreCase("q")) {
                return NsLanguageWrapper.getInstance().getStringSet().getP8_state_empty();
            } else {
                return NsLanguageWrapper.getInstance().getStringSet().getP8_state_unknown();
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
        return "";
    }
}
