/*
 * Drives the detail screen that openDetail opens, working against the test server. The first test
 * checks a malfunctioning device: its overload state, hours since the error and the panels that
 * show after the error is confirmed. The second test seeds two discharge log rows and checks the
 * curve the graph screen draws from them. It records the drawing with
 * KltGraphViewTest.GraphCanvas. The third test stops the server before the graph is opened. The
 * graph screen must then explain the failure in a dialog and finish once that dialog is confirmed.
 */
package mars.nomad.com.klt2017_2.p3_klt_detail;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import mars.nomad.com.klt2017_2.R;
import mars.nomad.com.marsinterface.Language.BaseLanguage;
import mars.nomad.com.marsinterface.Language.NsLanguageWrapper;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class KltDetailTest extends DetailTestBase {

    @Test
    public void theDetailShowsTheDeviceItsMalfunctionAndAnUpdateTimeThatKeepsCurrent() throws Exception {
        // Status 'E' is a fault; openDetail passes 5 to KltDevice.inRange, which shows as the
        // hours since the error.
        ActivityKltDetail detail = openDetail('E', 100);
        BaseLanguage texts = NsLanguageWrapper.getInstance().getStringSet();
        // The device name is followed by its oil type in brackets.
        assertEquals("Pump one(PL3)", text(detail, R.id.textViewDeviceName));
        // The field named for the MAC shows the device's lc id.
        assertEquals(LC_ID, text(detail, R.id.textViewDeviceMAC));
        assertEquals(texts.getP8_state_overload(), text(detail, R.id.textViewErrorState));
        assertEquals("5 " + texts.getP3_detail_TimeAfterError(), text(detail, R.id.textViewTimeAfterError));
        // Confirming the malfunction swaps its panel for the normal running layout checked next.
        detail.findViewById(R.id.buttonMalfunctionConfirm).performClick();
        assertEquals(View.GONE, detail.findViewById(R.id.relativeLayoutMalfunction).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.linearLayoutNormalRunning).getVisibility());
        assertEquals("6 " + texts.getP3_detail_month(), text(detail, R.id.textViewTerm));
        assertEquals("120ml", text(detail, R.id.textViewTotalMl));
        // 100 discharges left of 360 is 27.7%, truncated to 27.
        assertEquals("27", text(detail, R.id.textViewLeftOver));
        assertNotNull(detail.findViewById(R.id.imageViewCylinder).getBackground());
        // the company uses the graph (useGraph 1)
        assertEquals(View.VISIBLE, detail.findViewById(R.id.linearLayoutGraph).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.linearLayoutUsageQuantity).getVisibility());
        // The first update time is kept so the wait can see the screen refresh it while it stays
        // open.
        String lastUpdate = text(detail, R.id.textViewLastUpdate);
        waitFor("a newer update time", () -> !lastUpdate.equals(text(detail, R.id.textViewLastUpdate)));
        assertTrue(text(detail, R.id.textViewLastUpdate).startsWith(texts.getP3_last_update_date() + " : "));
    }

    @Test
    public void theGraphDrawsTheServersDischargeLog() throws Exception {
        // Log rows 20 days back at 300 discharges and 5 days back at 180, for LC_ID.
        mServer.add("graph", log(20, 300));
        mServer.add("graph", log(5, 180));
        ActivityKltDetail detail = openDetail('B', 100);
        detail.findViewById(R.id.linearLayoutGraph).performClick();
        ActivityKltGraph graph = follow(detail, ActivityKltGraph.class);
        assertEquals("Pump one", text(graph, R.id.textViewDeviceName));
        View view = graph.findViewById(R.id.graphView);
        KltGraphViewTest.GraphCanvas canvas = new KltGraphViewTest.GraphCanvas();
        // The logs arrive asynchronously, so the view is redrawn until a blue segment appears.
        waitFor("the curve", () -> {
            view.draw(canvas);
            return !canvas.curve.isEmpty();
        });
        // 20 and 5 days back on a 30-day axis; 300 and 180 of the type's 360 discharges
        float width = view.getWidth() - 190, height = view.getHeight() - 150;
        // x is 95 plus the share of the 30 days elapsed (10/30 and 25/30); y is 75 plus the share
        // used: 300 of 360 gives height/6 and 180 gives height/2.
        assertArrayEquals(new float[]{95 + width * 10 / 30, 75 + height / 6, 95 + width * 25 / 30, 75 + height / 2},
                canvas.curve.get(0), 0.5f);
    }

    @Test
    public void aGraphThatCannotBeLoadedSaysWhyAndCloses() throws Exception {
        ActivityKltDetail detail = openDetail('B', 100);
        // The graph request now fails, which leads to the dialog.
        mServer.stop();
        detail.findViewById(R.id.linearLayoutGraph).performClick();
        ActivityKltGraph graph = follow(detail, ActivityKltGraph.class);
        waitFor("the failure dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog must give a reason, not an empty message.
        assertNotEquals("", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the dialog finishes the graph screen.
        waitFor("the graph screen to close", graph::isFinishing);
    }

    /**
     * A graph log row for LC_ID dated daysBack days before today.
     */
    private static Map<String, Object> log(int daysBack, int dischargeCount) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, -daysBack);
        Map<String, Object> log = new HashMap<>();
        log.put("lc_id", LC_ID);
        log.put("log_date", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime()));
        log.put("current_discharge_count", dischargeCount);
        return log;
    }
}
