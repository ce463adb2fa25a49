/*
 * Wraps the private SharedPreferences file MyInfo with typed get and set helpers. Every call looks
 * the file up again through the given context, so any Context of the app reaches the same store.
 */
package mars.nomad.com.marsinterface.Info;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * MyInfo's store: one SharedPreferences file of the app.
 */
public class SharedObject {

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("MyInfo", Context.MODE_PRIVATE);
    }

    public static String getProperty_string(Context context, String key, String defaultValue) {
        return getPreferences(context).getString(key, defaultValue);
    }

    /**
     * apply updates the in-memory copy at once, so a following get sees the value, but the write
     * to disk is not awaited.
     */
    public static void setProperty_string(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static boolean getProperty_boolean(Context context, String key, boolean defaultValue) {
        return getPreferences(context).getBoolean(key, defaultValue);
    }

    public static void setProperty_boolean(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    /**
     * Reading a key that was stored under another type throws ClassCastException.
     */
    public static int getProperty_int(Context context, String key, int defaultValue) {
        return getPreferences(context).getInt(key, defaultValue);
    }

    public static void setProperty_int(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).apply();
    }
}
