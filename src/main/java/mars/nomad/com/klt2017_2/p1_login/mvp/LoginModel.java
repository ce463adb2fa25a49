/*
 * Sends a login request with id, password and device token, and hands the server's reply directly
 * to the caller's callback through NSCallback.
 */
package mars.nomad.com.klt2017_2.p1_login.mvp;

import mars.nomad.com.marsinterface.Callback.CommonCallback;
import mars.nomad.com.marsinterface.Http.KLT.KltLoginResponseModel;
import mars.nomad.com.marsinterface.Http.NSCallback;
import mars.nomad.com.marsinterface.Http.RetrofitSender;
import mars.nomad.com.marsinterface.Log.ErrorController;

public class LoginModel {
    public void login(String id, String password, String deviceToken, final CommonCallback.SingleObjectCallback<KltLoginResponseModel> callback) {
        try {
            // The password is sent exactly as received and is not hashed here. If building the
            // request throws, the error is shown and the callback is not called.
            RetrofitSender.getEndPointsKLT().login(id, password, deviceToken).enqueue(new NSCallback<>(callback));
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
