package mars.nomad.com.marsinterface.Info;

import android.os.Environment;

public class Constants {

    /**
     * Pause in milliseconds between two BLE commands to one device.
     */
    public static int BLE_CMD_DELAY = 100;

    /**
     * Where backups and downloaded manuals are written.
     */
    public static final String CAPTURE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/KLT";

    /**
     * The installed version name, set by the launcher screen.
     */
    public static String appVersion = "";
}
