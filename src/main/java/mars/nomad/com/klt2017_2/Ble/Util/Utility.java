/*
 * Shared Bluetooth LE constants and helpers: broadcast action names and an IntentFilter built from
 * them, service and characteristic UUIDs, integer action codes, hex conversions between bytes and
 * strings, and screen measurements in pixels. Every member is static, and the byte and string
 * helpers keep no state.
 */
package mars.nomad.com.klt2017_2.Ble.Util;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import java.util.UUID;

public class Utility {
    /**
     * Action strings; makeGattUpdateIntentFilter registers those from ACTION_GATT_CONNECTED
     * through ACTION_SET_REMOTECONTROLLER.
     */
    public final static String ACTION_GATT_CONNECTED = "com.example.bluetooth.le.ACTION_GATT_CONNECTED";
    public final static String ACTION_GATT_DISCONNECTED = "com.example.bluetooth.le.ACTION_GATT_DISCONNECTED";
    public final static String ACTION_GATT_SERVICES_DISCOVERED = "com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED";
    public final static String ACTION_GATT_UNSTABLE = "com.example.bluetooth.le.ACTION_GATT_UNSTABLE";
    public static final String ACTION_GATT_ZONE_WRITE_SUCCESS = "com.example.bluetooth.le.ACTION_GATT_ZONE_WRITE_SUCCESS";
    public static final String ACTION_GATT_ZONE_WRITE_FAIL = "com.example.bluetooth.le.ACTION_GATT_ZONE_WRITE_FAIL";
    public static final String ACTION_GATT_GROUP_WRITE_SUCCESS = "com.example.bluetooth.le.ACTION_GATT_GROUP_WRITE_SUCCESS";
    public static final String ACTION_GATT_GROUP_WRITE_FAIL = "com.example.bluetooth.le.ACTION_GATT_GROUP_WRITE_FAIL";
    public static final String ACTION_GATT_POWER_ON_OFF_FAIL = "com.nomadsoft.linno_power_on_fail";
    public static final String ACTION_GATT_POWER_ON_OFF_SUCCESS = "com.nomadsoft.linno_power_on_success";
    public static final String ACTION_GATT_DIM_SUCCESS = "com.nomadsoft.linno_dim_success";
    public static final String ACTION_GATT_DIM_FAIL = "com.nomadsoft.linno_dim_fail";
    public static final String ACTION_GATT_COOLWARM_SUCCESS = "com.nomadsoft.linno_coolwarm_success";
    public static final String ACTION_GATT_COOLWARM_FAIL = "com.nomadsoft.linno_coolwarm_fail";
    public static final String ACTION_GET_DATA_ACTION = "com.nomadsoft.linno_req_data";
    public static final String ACTION_SET_REMOTECONTROLLER = "com.nomadsoft.linno_remote_set_group";
    public static final String ACTION_DATA_AVAILABLE = "com.example.bluetooth.le.ACTION_DATA_AVAILABLE";
    public static final String EXTRA_DATA = "com.example.bluetooth.le.EXTRA_DATA";
    public static final UUID RX_SERVICE_UUID = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    public static final UUID RX_CHAR_UUID = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");
    public static final UUID CCCD = UUID.fromString("00002904-0000-1000-8000-00805f9b34fb");
    public static final UUID TX_CHAR_UUID = UUID.fromString("2a1e0004-fd51-d882-8ba8-b98c0000cd1e");
    public static final int ACTION_DIM_CHANGE = 9999;
    public static final int ACTION_COOLWARM_CHANGE = 10000;

    public static final int ACTION_ZONE_CHANGE = 1001;
    public static final int ACTION_GROUP_CHANGE = 1002;
    public static final int ACTION_POWER_ON_OFF = 1131;

    public static final int ACTION_GET_DATA = 10112;
    public static final int ACTION_SET_REMOTECONTROL = 10119;

    /**
     * Returns null, not an empty string, for null or empty input. No separators are written:
     * {0x0D, (byte) 0xBA} gives "0dba".
     */
    public static String byteArrayToHex(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }

        StringBuffer sb = new StringBuffer(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            // & 0xFF undoes sign extension, so (byte) 0xBA becomes 186 rather than -70; prefixing
            // "0" and keeping the last two characters pads single digits, turning d into 0d.
            String hex = "0" + Integer.toHexString((int) bytes[i] & 0xFF);
            sb.append(hex.substring(hex.length() - 2));
        }
        return sb.toString();
    }

    /**
     * Same padding as byteArrayToHex for a single byte: 5 gives "05" and (byte) 0xFF gives "ff".
     */
    public static String byteToHex(byte b) {
        StringBuffer sb = new StringBuffer(2);

        String hex = "0" + Integer.toHexString((int) b & 0xFF);
        sb.append(hex.substring(hex.length() - 2));

        return sb.toString();
    }

    /**
     * A receiver registered with this filter gets only the sixteen actions added here.
     */
    public static IntentFilter makeGattUpdateIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Utility.ACTION_GATT_CONNECTED);
        intentFilter.addAction(Utility.ACTION_GATT_DISCONNECTED);
        intentFilter.addAction(Utility.ACTION_GATT_SERVICES_DISCOVERED);
        intentFilter.addAction(Utility.ACTION_GATT_UNSTABLE);
        intentFilter.addAction(Utility.ACTION_GATT_ZONE_WRITE_SUCCESS);
        intentFilter.addAction(Utility.ACTION_GATT_ZONE_WRITE_FAIL);
        intentFilter.addAction(Utility.ACTION_GATT_GROUP_WRITE_SUCCESS);
        intentFilter.addAction(Utility.ACTION_GATT_GROUP_WRITE_FAIL);
        intentFilter.addAction(Utility.ACTION_GATT_POWER_ON_OFF_FAIL);
        intentFilter.addAction(Utility.ACTION_GATT_POWER_ON_OFF_SUCCESS);
        intentFilter.addAction(Utility.ACTION_GATT_DIM_SUCCESS);
        intentFilter.addAction(Utility.ACTION_GATT_DIM_FAIL);
        intentFilter.addAction(Utility.ACTION_GATT_COOLWARM_SUCCESS);
        intentFilter.addAction(Utility.ACTION_GATT_COOLWARM_FAIL);
        intentFilter.addAction(Utility.ACTION_GET_DATA_ACTION);
        intentFilter.addAction(Utility.ACTION_SET_REMOTECONTROLLER);
        return intentFilter;
    }

    /**
     * Reads two characters per byte, high digit first, in either letter case: "0dBA" gives {0x0D,
     * (byte) 0xBA}. The length must be even, or charAt(i + 1) throws
     * StringIndexOutOfBoundsException on the last pair.
     */
    public static byte[] hexStringToByteArray(String s) {
        int len = s.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                    + Character.digit(s.charAt(i + 1), 16));
        }
        return data;
    }

    /**
     * Halves the display height left after removing the status bar and fixed amounts of 230 and 75
     * pixels. Example: a 1920 pixel display with a 72 pixel status bar gives (1920 - 72 - 305) / 2
     * = 771, integer division dropping the remainder.
     */
    public static int getScreenHeightDivideTwo(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();

        display.getSize(size);
        int screenHeight = size.y;
        // The context must be an AppCompatActivity because getStatusbarHeight casts it; any other
        // Context throws ClassCastException.
        screenHeight = screenHeight - getStatusbarHeight(context) - 230 - 75;

        return screenHeight / 2;
    }

    /**
     * Uses the top edge of the decor view's visible display frame, the space above the window's
     * visible area, as the status bar height.
     */
    public static int getStatusbarHeight(Context context) {
        Rect rectangle = new Rect();
        Window window = ((AppCompatActivity) context).getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
        int statusBarHeight = rectangle.top;
        window.findViewById(Window.ID_ANDROID_CONTENT).getTop();

        return statusBarHeight;
    }

}
