/*
 * Static helpers that each build an explicit Intent for one screen of the app, attach that
 * screen's extras, and start it from the given Activity. Most of them call
 * overridePendingTransition right after starting, so the fade or slide pair applies to that
 * launch; the rest leave the system default animation. Two helpers start for a result with fixed
 * request codes that the caller's onActivityResult must match. A few wrap the launch in try/catch
 * so a failed start goes to ErrorController.showError instead of propagating. No state is kept
 * between calls.
 */
package mars.nomad.com.klt2017_2;

import android.app.Activity;
import android.content.Intent;

import mars.nomad.com.klt2017_2.p15_webView.ActivityCommonWebView;
import mars.nomad.com.klt2017_2.p1_login.ActivityFindPassword;
import mars.nomad.com.klt2017_2.p1_login.ActivityJoin;
import mars.nomad.com.klt2017_2.p1_login.ActivityLogin;
import mars.nomad.com.klt2017_2.p2_2_register_main.ActivityRegisterMain;
import mars.nomad.com.klt2017_2.p2_main.ActivityMain;
import mars.nomad.com.klt2017_2.p30_pdf.ActivityPdfViewer;
import mars.nomad.com.klt2017_2.p30_pdf.ActivityPdfViewerAsset;
import mars.nomad.com.klt2017_2.p3_klt_detail.ActivityKltDetail;
import mars.nomad.com.klt2017_2.p3_klt_detail.ActivityKltGraph;
import mars.nomad.com.klt2017_2.p4_klt_device_control.ActivityKltDeviceControl;
import mars.nomad.com.klt2017_2.p6_more.ActivityKltBackup;
import mars.nomad.com.klt2017_2.p6_more.ActivityKltManualLangSelect;
import mars.nomad.com.klt2017_2.p6_more.ActivityKltManualList;
import mars.nomad.com.klt2017_2.p6_more.ActivityKltMore;
import mars.nomad.com.klt2017_2.p6_more.ActivityLangSelect;
import mars.nomad.com.klt2017_2.p6_more.ActivityVersionInfo;
import mars.nomad.com.klt2017_2.p7_webview.ActivityWebView;
import mars.nomad.com.klt2017_2.p8_order.ActivityKltOrder;
import mars.nomad.com.klt2017_2.p8_order.ActivityOrderHistory;
import mars.nomad.com.marsinterface.DataModel.Klt.KltDeviceDataModel;
import mars.nomad.com.marsinterface.Log.ErrorController;

public class ActivityManager {

    /**
     * Passes the URL under "fullUrl" and the heading under "title"; no transition override
     * follows, so the platform's default animation plays.
     */
    public static void goActivityCommonWebView(Activity activity, String fullUrl, String title) {
        Intent intent = new Intent(activity, ActivityCommonWebView.class);
        intent.putExtra("fullUrl", fullUrl);
        intent.putExtra("title", title);
        activity.startActivity(intent);

    }

    /**
     * Marks an ordinary login with an action string, not an extra; goActivityLoginForResult opens
     * the same screen with another action, so the two entries differ only in action and in whether
     * a result is expected.
     */
    public static void goActivityLogin(Activity activity) {
        Intent intent = new Intent(activity, ActivityLogin.class);
        intent.setAction("ACTION_DEFAULT_LOGIN");
        activity.startActivity(intent);
        // Called right after startActivity so that the fade pair applies to the launch just
        // started.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public static void goActivityLoginForResult(Activity activity) {
        Intent intent = new Intent(activity, ActivityLogin.class);
        intent.setAction("ACTION_SECONDARY_LOGIN");
        // Request code 1310 comes back as requestCode in the caller's onActivityResult, which must
        // compare against this same value.
        activity.startActivityForResult(intent, 1310);
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public static void goActivityMain(Activity activity) {
        ErrorController.showMessage("[ActivityManager] goActivityMain");
        Intent intent = new Intent(activity, ActivityMain.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    public static void goActivityActivityRegisterMain(Activity activity) {
        Intent intent = new Intent(activity, ActivityRegisterMain.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * The lcid argument is stored under the key "lcId" with a capital I; the key string, not the
     * parameter name, is what the target screen must look up.
     */
    public static void goActivityKltDetail(Activity activity, String lcid) {
        Intent intent = new Intent(activity, ActivityKltDetail.class);
        intent.putExtra("lcId", lcid);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Uses the same "lcId" key as goActivityKltDetail, so both screens read the identifier the
     * same way.
     */
    public static void goActivityKltDeviceControl(Activity activity,  String lcid) {
        Intent intent = new Intent(activity, ActivityKltDeviceControl.class);
        intent.putExtra("lcId", lcid);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    public static void goActivityMore(Activity activity) {
        Intent intent = new Intent(activity, ActivityKltMore.class);
        // Request code 1314 lets the caller's onActivityResult tell a return from this screen
        // apart from the 1310 login result.
        activity.startActivityForResult(intent, 1314);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    public static void goActivityWebView(Activity activity, String url, String title) {
        // Builds the Intent in two steps with setClass, which gives the same explicit target as
        // the two-argument constructor used elsewhere.
        Intent intent = null;
        intent = new Intent();
        intent.setClass(activity, ActivityWebView.class);
        // The URL goes under a package-style key, while the title reuses the plain "title" key
        // that goActivityCommonWebView also uses.
        intent.putExtra("com.nomad.SJH.p5.url", url);
        intent.putExtra("title", title);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    public static void goActivityVersion(Activity activity) {
        Intent intent = new Intent(activity, ActivityVersionInfo.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Redirect types for the language-select screen: MANUAL is 1310 and TERM is derived as 1310 +
     * 1 = 1311; callers pass one of them as redirType.
     */
    public static final int LANG_SELECT_REDIR_TYPE_MANUAL = 1310;
    public static final int LANG_SELECT_REDIR_TYPE_TERM = LANG_SELECT_REDIR_TYPE_MANUAL + 1;
    public static final String LANG_SELECT_PARAM = "com.nomad.param.lang_select";
    /**
     * Stores redirType as an int extra under LANG_SELECT_PARAM; nothing here limits it to the two
     * constants, so any int passes through.
     */
    public static void goActivityKltManualLangSelect(Activity activity, int redirType) {
        Intent intent = new Intent(activity, ActivityKltManualLangSelect.class);
        intent.putExtra(LANG_SELECT_PARAM, redirType);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    public static void goActivityKltBackUp(Activity activity) {
        Intent intent = new Intent(activity, ActivityKltBackup.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    public static void goActivityKltOrder(Activity activity) {
        Intent intent = new Intent(activity, ActivityKltOrder.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    public static void goActivityOrderHistory(Activity activity) {
        Intent intent = new Intent(activity, ActivityOrderHistory.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    public static void goActivityLangSelect(Activity activity) {
        Intent intent = new Intent(activity, ActivityLangSelect.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Logs the path, then sends it under the upper-case keys FILE_PATH and TITLE, the same keys
     * goActivityPdfViewerAsset uses.
     */
    public static void goActivityPdfViewer(Activity activity, String pdfPath, String title){
        Intent intent = new Intent(activity, ActivityPdfViewer.class);
        ErrorController.showMessage("[ActivityManager] goActivityPdfViewer2 - pdf path : " + pdfPath);
        intent.putExtra("FILE_PATH", pdfPath);
        intent.putExtra("TITLE", title);
        activity.startActivity(intent);
    }

    public static void goActivityKltManualList(Activity activity, String lang) {
        // Any exception from building or starting the intent, such as ActivityNotFoundException,
        // is caught and passed to ErrorController.showError, so the caller gets no signal that the
        // launch failed.
        try {

            Intent intent = new Intent(activity, ActivityKltManualList.class);
            intent.putExtra("LANG", lang);
            activity.startActivity(intent);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Same extras and log text as goActivityPdfViewer; only the target class
     * ActivityPdfViewerAsset differs.
     */
    public static void goActivityPdfViewerAsset(Activity activity, String pdfPath, String title){
        Intent intent = new Intent(activity, ActivityPdfViewerAsset.class);
        ErrorController.showMessage("[ActivityManager] goActivityPdfViewer2 - pdf path : " + pdfPath);
        intent.putExtra("FILE_PATH", pdfPath);
        intent.putExtra("TITLE", title);
        activity.startActivity(intent);
    }

    public static void goActivityJoin(Activity activity){
        // As in goActivityKltManualList, a failed start is reported through
        // ErrorController.showError instead of being thrown.
        try {
            Intent intent = new Intent(activity, ActivityJoin.class);
            activity.startActivity(intent);
        }catch (Exception e){
            ErrorController.showError(e);

        }
    }

    public static void goActivityFindPassword(Activity activity){
        try {
            Intent intent = new Intent(activity, ActivityFindPassword.class);
            activity.startActivity(intent);
        }catch (Exception e){
            ErrorController.showError(e);
        }
    }

    public static void goActivityKltGraph(Activity activity, KltDeviceDataModel item){
        Intent intent = null;
        try {
            intent = new Intent(activity, ActivityKltGraph.class);
            // The model travels under the key "item"; this putExtra overload compiles only because
            // KltDeviceDataModel is Serializable or Parcelable.
            intent.putExtra("item", item);
            activity.startActivity(intent);
        }catch (Exception e){
            ErrorController.showError(e);
        }
    }


}
