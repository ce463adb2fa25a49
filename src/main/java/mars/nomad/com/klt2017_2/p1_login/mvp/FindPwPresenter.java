/*
 * Runs a password reset in three steps that must come in order. sendCode asks the server to mail a
 * code, checkCode compares the user's entry with that code, and checkPassword submits a new hashed
 * password. The email and code are saved in fields only after sendCode gets a non-empty auth
 * value, and both later steps read those fields. Each step reports through its callback with a
 * localized message. An exception thrown while starting a step is shown through ErrorController,
 * and the callback is not called.
 */
package mars.nomad.com.klt2017_2.p1_login.mvp;

import mars.nomad.com.marsinterface.Callback.CommonCallback;
import mars.nomad.com.marsinterface.Http.KLT.KltChangePasswordResponseModel;
import mars.nomad.com.marsinterface.Http.KLT.KltSendCodeResponseModel;
import mars.nomad.com.marsinterface.Http.NSCallback;
import mars.nomad.com.marsinterface.Http.RetrofitSender;
import mars.nomad.com.marsinterface.Language.NsLanguageWrapper;
import mars.nomad.com.marsinterface.Log.ErrorController;
import mars.nomad.com.marsinterface.Util.Sha256Enc;
import mars.nomad.com.marsinterface.Util.StringChecker;

public class FindPwPresenter {
    private String mEmail;
    private String mCode;

    public void sendCode(final String email, final CommonCallback.SingleObjectCallback<String> callback) {
        try {
            // A null or empty email fails at once, without any request.
            if (!StringChecker.isStringNotNull(email)) {
                callback.onFailed(NsLanguageWrapper.getInstance().getStringSet().getP0722_find_pw_no_email());
                return;
            }
            RetrofitSender.getEndPointsKLT().sendCode(email).enqueue(new NSCallback<>(new CommonCallback.SingleObjectCallback<KltSendCodeResponseModel>() {
                @Override
                public void onSuccess(KltSendCodeResponseModel kltSendCodeResponseModel) {
                    // A reply without an auth value counts as failure, and the stored email and
                    // code are left as they were.
                    if (StringChecker.isStringNotNull(kltSendCodeResponseModel.getAuth())) {
                        // Both values are kept so that checkPassword can send the same email and
                        // code later.
                        mEmail = email;
                        mCode = kltSendCodeResponseModel.getAuth();
                        callback.onSuccess(NsLanguageWrapper.getInstance().getStringSet().getP0722_find_pw_code_sent());
                    } else {
                        callback.onFailed(NsLanguageWrapper.getInstance().getStringSet().getP0722_find_pw_code_sent_failed());
                    }
                }

                @Override
                public void onFailed(String errorMessage) {
                    // The server's message is replaced by the generic "code not sent" text.
                    callback.onFailed(NsLanguageWrapper.getInstance().getStringSet().getP0722_find_pw_code_sent_failed());
                }
            }));
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    public void checkCode(String code, CommonCallback.SingleObjectCallback callback) {
        try {
            if (!StringChecker.isStringNotNull(code)) {
                callback.onFailed(NsLanguageWrapper.getInstance().getStringSet().getP0722_find_pw_no_code());
                return;
            }
            // The comparison ignores case. If sendCode never succeeded, mCode is null,
            // equalsIgnoreCase(null) returns false, and every entry is reported as wrong.
            if (code.equalsIgnoreCase(mCode)) {
                // The empty string is only a success signal; the value carries nothing.
                callback.onSuccess("");
            } else {
                callback.onFailed(NsLanguageWrapper.getInstance().getStringSet().getP0722_find_pw_wrong_code());
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    public void checkPassword(String password, String passwordConfirm, final CommonCallback.SingleObjectCallback<String> callback) {
        try {
            // The checks run in order and only the first failure is reported; for example, an
            // empty password hides a missing confirmation.
            if (!StringChecker.isStringNotNull(password)) {
                callback.onFailed(NsLanguageWrapper.getInstance().getStringSet().getP0722_join_no_password());
                return;
            }
            if (!StringChecker.isStringNotNull(passwordConfirm)) {
                callback.onFailed(NsLanguageWrapper.getInstance().getStringSet().getP1219_grp_no_pw_comfirm());
                return;
            }
            if (!password.equals(passwordConfirm)) {
                callback.onFailed(NsLanguageWrapper.getInstance().getStringSet().getP1219_grp_pw_not_match());
                return;
            }
            // Only the Sha256Enc hash of the new password is sent, together with the email and
            // code saved by sendCode.
            String finalPassword = Sha256Enc.getHeshKey(password);
            RetrofitSender.getEndPointsKLT().changePassword(mEmail, finalPassword, mCode).enqueue(new NSCallback<>(new CommonCallback.SingleObjectCallback<KltChangePasswordResponseModel>() {
                @Override
                public void onSuccess(KltChangePasswordResponseModel kltChangePasswordResponseModel) {
                    callback.onSuccess(NsLanguageWrapper.getInstance().getStringSet().getP0722_find_pw_success());
                }

                @Override
                public void onFailed(String errorCode) {
                    // Unlike sendCode, the server's error text is passed through unchanged.
                    callback.onFailed(errorCode);
                }
            }));
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
