/*
 * Receives a login result: manage-mode success, register-mode success, or a failure message.
 */
package mars.nomad.com.klt2017_2.p1_login.Callback;

public interface ILoginRepsonseCallback {
    void onManageModeLoginSuccess();
    void onRegisterModeLoginSuccess();
    void onFailed(String errorMessage);
}
