/*
 * Tests KltGraphView's drawing directly. It lays out the view at a fixed size, feeds it three
 * points over 30 days and draws it onto GraphCanvas. GraphCanvas records the blue curve segments
 * and every drawn text. The test then compares the segments' end points and the date, volume and
 * percentage labels with the plot area left inside the paddings. KltDetailTest draws the graph
 * screen's view with the same GraphCanvas.
 */
package mars.nomad.com.klt2017_2.p3_klt_detail;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import mars.nomad.com.klt2017_2.p3_klt_detail.View.KltGraphView;
import mars.nomad.com.marsinterface.DataModel.Klt.KltDeviceDataModel;
import mars.nomad.com.marsinterface.DataModel.Klt.KltGraphDataModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KltGraphViewTest {

    /** A canvas that keeps the discharge curve (the blue lines) and the texts drawn on it. */
    static class GraphCanvas extends Canvas {
        /**
         * Each entry is {startX, startY, stopX, stopY} of one line drawn in #0066FF.
         */
        final List<float[]> curve = new ArrayList<>();
        /**
         * Every text drawn, whatever its paint, so label checks do not depend on colors.
         */
        final List<String> texts = new ArrayList<>();

        GraphCanvas() {
            // A 1 x 1 bitmap gives the base Canvas a target for the drawing calls not overridden
            // here.
            super(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        }

        @Override
        public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
            // Lines of any other color are dropped, so only the curve's segments are kept.
            if (paint.getColor() == Color.parseColor("#0066FF")) {
                curve.add(new float[]{startX, startY, stopX, stopY});
            }
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            texts.add(text);
        }
    }

    @Test
    public void theWindowRunsFromThirtyDaysAgoOnTheLeftToTodayOnTheRight() {
        KltGraphView view = new KltGraphView(RuntimeEnvironment.getApplication());
        // The padding takes 95 on each side horizontally and 75 vertically, leaving 300 x 250.
        view.layout(0, 0, 490, 400);    // a 300 x 250 plot inside the paddings (95, 75)
        KltDeviceDataModel item = new KltDeviceDataModel();
        item.setType("4");              // 120 ml, 360 discharges
        // Full (360) thirty days ago, half (180) fifteen days ago and empty (0) today: two
        // straight segments.
        view.initCanvas(item, Arrays.asList(new KltGraphDataModel(item.getLcId(), day(-30), 360),
                new KltGraphDataModel(item.getLcId(), day(-15), 180), new KltGraphDataModel(item.getLcId(), day(0), 0)));
        GraphCanvas canvas = new GraphCanvas();
        view.draw(canvas);

        assertEquals(2, canvas.curve.size());
        // Day -30 at x 95, full at the top y 75; day -15 at x 95 + 150 = 245, half at y 75 + 125 =
        // 200.
        assertArrayEquals(new float[]{95, 75, 245, 200}, canvas.curve.get(0), 0.01f);
        // Today at the right edge x 395, and 0 discharges at the bottom y 325.
        assertArrayEquals(new float[]{245, 200, 395, 325}, canvas.curve.get(1), 0.01f);
        // Three dates in MM/dd, the type's 120 ml and the 75% and 10% labels must all be drawn.
        String[] labels = {graphDay(-30), graphDay(-15), graphDay(0), "120", "75%", "10%"};
        for (String label : labels) {
            assertTrue(label + " in " + canvas.texts, canvas.texts.contains(label));
        }
    }

    private static String day(int offset) {
        // The yyyy-MM-dd form that the graph data takes.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date(offset));
    }

    private static String graphDay(int offset) {
        // The MM/dd form that the axis labels use.
        return new SimpleDateFormat("MM/dd", Locale.US).format(date(offset));
    }

    private static java.util.Date date(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, offset);
        return calendar.getTime();
    }
}
