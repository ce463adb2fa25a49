/*
 * Reads the installed app's version name and compares it with a version fetched from the market.
 * getVersionName works synchronously on the calling thread. getVersionCheckThread does the market
 * lookup on a new background thread and answers through the callback from that thread, so callers
 * must post any UI work to the main thread themselves.
 */
package mars.nomad.com.klt2017_2.p6_more.mvp.CheckVersion;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import mars.nomad.com.marsinterface.Callback.CommonCallback;
import mars.nomad.com.marsinterface.Log.ErrorController;
import mars.nomad.com.marsinterface.Util.MarketVersionCheck;
import mars.nomad.com.marsinterface.Util.StringChecker;

public class CheckVersionPresenter {

    public CheckVersionPresenter(){

    }

    public String getVersionName(Context context){
        // If the package lookup throws, this fallback is returned instead of the real version
        // name.
        String versionName = "1.0";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName;

        } catch (Exception e) {
            ErrorController.showError(e);
        }

        return versionName;
    }

    public void getVersionCheckThread(Context context, CommonCallback.SingleObjectCallback<Boolean> callback) {
        try {
            // A fresh thread is started on every call, and nothing cancels it or stops two checks
            // from running at once.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // 마켓 및 버전차이 발생 체크
                    String marketVersion  = MarketVersionCheck.getMarketVersion(context.getPackageName());
                    // This stays null if the package lookup fails, which sends the check to the
                    // onFailed branch below.
                    String currentVersion = null;
                    try {
                        currentVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                    } catch (PackageManager.NameNotFoundException e) {
                        ErrorController.showError(e);
                    }

                    // The comparison is plain string equality, so "1.2" against "1.2.0" counts as
                    // different and reports true.
                    if(StringChecker.isStringNotNull(marketVersion) && StringChecker.isStringNotNull(currentVersion)){
                        // A market value that differs from the installed one means an update;
                        // an equal value reports false.
                        if(!marketVersion.equals(currentVersion)){
                            ErrorController.showMessage("[CheckVersionPresenter] 업데이트 필요 : " + marketVersion + " - " + currentVersion);
                            callback.onSuccess(true);

                        }else{
                            ErrorController.showMessage("[CheckVersionPresenter] 업데이트 불필요 : " + marketVersion + " - " + currentVersion);
                            callback.onSuccess(false);
                        }

                    }else{
                        // The message carries both values, and either one may be null, to show
                        // which lookup failed.
                        callback.onFailed("Failed to read version : " + marketVersion + " - " + currentVersion);
                    }
                }
            }).start();
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
