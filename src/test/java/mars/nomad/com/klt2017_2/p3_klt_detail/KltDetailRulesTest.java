/*
 * Checks how ActivityKltDetail turns a locally saved reading into the left-over percentage, the
 * cylinder image, the amount left and the start and end dates. Each reading is saved into
 * KltDbHelper under its own lcId, and a new activity is built with that lcId as an extra. The
 * screen therefore works from the local DB, and this test uses no server or login.
 */
package mars.nomad.com.klt2017_2.p3_klt_detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import mars.nomad.com.klt2017_2.Ble.Db.KltDbHelper;
import mars.nomad.com.klt2017_2.R;
import mars.nomad.com.marsinterface.Language.BaseLanguage;
import mars.nomad.com.marsinterface.Language.NsLanguageWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** What the detail screen shows of a reading: the percentage, its cylinder, the amount left and the dates. */
@RunWith(RobolectricTestRunner.class)
public class KltDetailRulesTest {

    @Test
    public void theCylinderTurnsOrangeAtThirtyAndGreenAtSixtyPercentAndTheDatesFollowTheReading() {
        // 120 ml, 360 discharges over 6 months (2 a day), running for 48 hours
        int[][] readings = {{107, 29, R.drawable.img_cylinder_red_android},
                {108, 30, R.drawable.img_cylinder_orange_android}, {216, 60, R.drawable.img_cylinder_green_android}};
        ActivityKltDetail detail = null;
        for (int[] reading : readings) {
            // The count doubles as the lcId suffix, so each reading is a separate device: type
            // "4", 6 months, that many discharges left and 48 hours running.
            KltDbHelper.getInstance().saveItem("BT" + reading[0], "4", "6", "" + reading[0], "B", "0", "74:F0:7D:C9:AC:01", "48");
            detail = Robolectric.buildActivity(ActivityKltDetail.class, new Intent().putExtra("lcId", "BT" + reading[0])).setup().get();
            // The percentage is truncated: 107/360 is 29.7 and shows as 29 (red), 108/360 shows 30
            // (orange) and 216/360 shows 60 (green).
            assertEquals("" + reading[1], DetailTestBase.text(detail, R.id.textViewLeftOver));
            assertEquals(reading[2], shadowOf(detail.findViewById(R.id.imageViewCylinder).getBackground()).getCreatedFromResId());
        }
        BaseLanguage texts = NsLanguageWrapper.getInstance().getStringSet();
        // The last reading, 216 of 360 discharges, is 60% of 120 ml, shown as 72.0ml.
        assertEquals("72.0ml", DetailTestBase.text(detail, R.id.textViewCurrentQuantity));
        // 48 hours of running puts the start two days back.
        assertEquals(texts.getP3_detail_StartDate() + " : " + day(-2), DetailTestBase.text(detail, R.id.textViewStartDate));
        // 216 discharges left at 2 a day last 108 more days.
        assertEquals(texts.getP3_detail_EndDate() + " : " + day(108), DetailTestBase.text(detail, R.id.textViewEndDate));
    }

    /**
     * Today moved by offset days, in the screen's yyyy-MM-dd form.
     */
    private static String day(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, offset);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime());
    }
}
