package mars.nomad.com.marsinterface.Log;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 * One place for the app's logging and short user messages.
 */
public class ErrorController {

    private static final String TAG = "KLT";

    public static void showError(Throwable e) {
        Log.e(TAG, "[Error] " + e.getMessage(), e);
    }

    public static void showMessage(String message) {
        Log.d(TAG, message + "");
    }

    public static void showToast(Context context, String message) {
        try {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            showError(e);
        }
    }

    /**
     * seconds of 2 or more show the message for the long toast duration.
     */
    public static void showInfoToast(Context context, String message, int seconds) {
        try {
            Toast.makeText(context, message, seconds >= 2 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            showError(e);
        }
    }
}
