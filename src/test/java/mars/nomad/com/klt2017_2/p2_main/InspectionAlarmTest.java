/*
 * Checks the inspection alarm of a named device on the main screen. The device is written through
 * mServer into its devices store with an interval of 7 and an alarm date that makes the alert icon
 * show; tapping the icon and confirming moves the alarm to 7 days from today, and choosing 3 in
 * the interval dialog from the long-press menu stores 3 and a date 3 days from today. Server state
 * is read back through GroupTest's helpers.
 */
package mars.nomad.com.klt2017_2.p2_main;

import static mars.nomad.com.klt2017_2.p2_main.GroupTest.call;
import static mars.nomad.com.klt2017_2.p2_main.GroupTest.row;
import static mars.nomad.com.klt2017_2.p2_main.GroupTest.server;
import static mars.nomad.com.klt2017_2.p2_main.GroupTest.strings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import mars.nomad.com.klt2017_2.AppTestBase;
import mars.nomad.com.klt2017_2.R;
import mars.nomad.com.marsinterface.Http.KLT.KltServerDevice;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The inspection alarm of a device (the company uses the graph): confirm a due one, set the interval. */
public class InspectionAlarmTest extends AppTestBase {

    @Test
    public void aDueInspectionIsConfirmedAndTheIntervalIsSetFromTheDevicesMenu() throws Exception {
        Map<String, Object> device = new HashMap<>();
        device.put("lc_id", "KLT-0001");
        device.put("company_seq", 1);
        device.put("lc_name", "Pump 1");
        device.put("status", "B");
        device.put("refresh_date", "2024-05-01 09:00:00");
        device.put("alarm_interval", 7);
        device.put("alarm_date", "2024-05-08");
        // The row is stored under its column names, which lets the alarm interval and alarm date
        // be set directly.
        mServer.add("devices", device);
        ActivityMain main = (ActivityMain) loginFromStart(ADMIN_ID, ADMIN_PW, true);
        RecyclerView named = main.findViewById(R.id.recyclerViewNamedNoGroupDevice);
        waitFor("the device", () -> pump(named) != null);
        // The stored alarm date makes the alert icon visible from the start.
        assertEquals(View.VISIBLE, pump(named).findViewById(R.id.imageViewIntervalAlert).getVisibility());

        pump(named).findViewById(R.id.imageViewIntervalAlert).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(strings().getP0927_maintenance_inspection_needed(), messageOf(confirm));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming moves the alarm date to today plus the stored 7 days and hides the icon.
        waitFor("the alarm off", () -> pump(named).findViewById(R.id.imageViewIntervalAlert).getVisibility() == View.GONE);
        assertEquals(daysFromNow(7), serverDevice().getAlarm_date());

        pump(named).findViewById(R.id.linearLayoutCell).performLongClick();
        pickInDialog(strings().getP0927_maintenance_inspection_alarm());
        Dialog interval = ShadowDialog.getLatestDialog();
        RecyclerView days = interval.findViewById(R.id.recyclerViewItems);
        // The dialog opens with the current interval selected.
        assertTrue(day(days, 7).isSelected());
        tap(day(days, 3));
        tap(interval.findViewById(R.id.frameLayoutRemove));
        // The dialog closing marks the new interval as saved.
        waitFor("the interval saved", () -> !interval.isShowing());
        assertEquals(3, serverDevice().getAlarm_interval());
        assertEquals(daysFromNow(3), serverDevice().getAlarm_date());
        // The new date lies ahead, so the icon stays hidden.
        assertEquals(View.GONE, pump(named).findViewById(R.id.imageViewIntervalAlert).getVisibility());
    }

    private static View pump(RecyclerView named) {
        return row(named, R.id.textViewDeviceName, "Pump 1");
    }

    /** The row of the interval list for the number of days, scrolled into view. */
    private static View day(RecyclerView days, int number) {
        // Day N is at position N - 1, e.g. 3 at position 2; scrolling brings it into view and
        // idling the main looper lays it out before row() scans the attached children.
        days.scrollToPosition(number - 1);
        shadowOf(Looper.getMainLooper()).idle();
        // The row text is the number followed by the localized day word.
        return row(days, R.id.textViewContents, number + strings().getP0927_day());
    }

    private static KltServerDevice serverDevice() throws Exception {
        // Only one device is on the server, so the first entry is it.
        return call(server().getDeviceList(ADMIN_ID)).getLubeList().get(0);
    }

    private static String daysFromNow(int days) {
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DATE, days);
        // Calendar.add carries over month and year ends; Locale.US keeps ASCII digits so the text
        // compares with the server's date text.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date.getTime());
    }
}
