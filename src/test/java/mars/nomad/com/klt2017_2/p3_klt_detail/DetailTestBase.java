package mars.nomad.com.klt2017_2.p3_klt_detail;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import mars.nomad.com.klt2017_2.AppTestBase;
import mars.nomad.com.klt2017_2.R;
import mars.nomad.com.klt2017_2.p2_main.ActivityMain;
import mars.nomad.com.stubs.device.KltDevice;

/** The company's lubricator "Pump one" (BT0001, 120 ml, 6 months, PL3), opened from the main screen. */
public abstract class DetailTestBase extends AppTestBase {

    protected static final String LC_ID = "BT0001";
    protected static final String MAC = "74:F0:7D:C9:AC:01";

    protected KltDevice mDevice;

    /**
     * Logs in as the admin; the device, last uploaded yesterday with 98 discharges, comes into range
     * (status, 100 discharges, 48 hours running) and the admin taps its row's detail once it is heard.
     */
    protected ActivityKltDetail openDetail(char status, int dischargeCount) throws Exception {
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        Map<String, Object> device = new HashMap<>();
        device.put("lc_id", LC_ID);
        device.put("lc_name", "Pump one");
        device.put("company_seq", 1);
        device.put("item_type", 4);
        device.put("term", 6);
        device.put("oil_type", 3);
        device.put("status", "B");
        device.put("current_discharge_count", 98);
        device.put("refresh_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(yesterday.getTime()));
        mServer.add("devices", device);
        ActivityMain main = (ActivityMain) loginFromStart(ADMIN_ID, ADMIN_PW, true);
        mDevice = KltDevice.inRange(LC_ID, MAC, '4', 6, status, 5, dischargeCount, 48);
        RecyclerView named = main.findViewById(R.id.recyclerViewNamedNoGroupDevice);
        int online = main.getResources().getColor(R.color.colorBlack);
        waitFor("the device's row online", () -> named.getChildCount() > 0
                && ((TextView) named.getChildAt(0).findViewById(R.id.textViewDeviceName)).getCurrentTextColor() == online);
        named.getChildAt(0).findViewById(R.id.relativeLayoutGoDetail).performClick();
        return follow(main, ActivityKltDetail.class);
    }

    /** A parameter of the last request that the server stand-in received on a route, or null. */
    protected String sent(String route, String key) {
        Map<String, String> request = mServer.lastRequest(route);
        return request == null ? null : request.get(key);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
