/*
 * Reads the device's Android release string and the installed app's version name.
 */
package mars.nomad.com.marsinterface.Info;

import android.content.Context;
import android.os.Build;

import mars.nomad.com.marsinterface.Log.ErrorController;

public class DeviceInfo {

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * The version comes from the package manager's entry for this app's own package.
     */
    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            // A failed lookup is logged and gives an empty string instead of throwing.
            ErrorController.showError(e);
            return "";
        }
    }
}
