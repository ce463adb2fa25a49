/*
 * Draws a 30-day line chart of discharge counts for one device. A caller passes the device and its
 * data points to initCanvas. initCanvas fixes now, now minus 15 days and now minus 30 days as the
 * axis dates, reads the top volume and top discharge count for the device type from KltDbHelper,
 * stores the points and asks for a redraw. onDraw then paints the date labels, four colored bands,
 * a dashed horizontal grid labeled in volume, a vertical day grid and the frame. It joins
 * consecutive points with blue segments, placing each by its whole-day distance from now as
 * computed by getDayDiff.
 */
package mars.nomad.com.klt2017_2.p3_klt_detail.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import mars.nomad.com.klt2017_2.Ble.Db.KltDbHelper;
import mars.nomad.com.marsinterface.DataModel.Klt.KltDeviceDataModel;
import mars.nomad.com.marsinterface.DataModel.Klt.KltGraphDataModel;
import mars.nomad.com.marsinterface.Log.ErrorController;
import mars.nomad.com.marsinterface.Util.NSDate;
import mars.nomad.com.marsinterface.Util.SizeUtil;

public class KltGraphView extends View {

    private static final int X_PADDING_2 = 24;
    /**
     * Left and right margin in pixels around the plot area; onDraw subtracts twice this from the
     * view width to get the plot width.
     */
    private static final int X_PADDING = 95;
    /**
     * Top and bottom margin in pixels; onDraw subtracts twice this from the view height to get the
     * plot height.
     */
    private static final int Y_PADDING = 75;

    private Paint graphThickFramePaint = new Paint(), graphThinFramePaint = new Paint(), graphDashPaint = new Paint(), blackTextPaint = new Paint(), dashPaint = new Paint(), blueLinePaint = new Paint(), circlePaint = new Paint();
    private Paint qPaint1 = new Paint(), qPaint2 = new Paint(), qPaint3 = new Paint(), qPaint4 = new Paint(), qStringPaint = new Paint();

    private KltDeviceDataModel mItem;
    private Date mFirstDate;
    private Date mMidDate;
    private Date mCurrentDate;
    /**
     * Points in the order they are joined: onDraw links each entry to the next, so the list order
     * decides the shape of the line.
     */
    private List<KltGraphDataModel> mGraphList = new ArrayList<>();
    /**
     * Value shown at the top of the y-axis labels, read from KltDbHelper for the device type.
     */
    private int mMaxML;
    /**
     * Discharge count that maps to the top of the plot; a point's height is its count divided by
     * this.
     */
    private int mMaxDischargeCnt;

    public KltGraphView(Context context) {
        super(context);
        initPaint();
    }

    public KltGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    /**
     * Builds each paint once so onDraw creates none; text sizes are converted from dp through the
     * view's context.
     */
    private void initPaint() {
        try {
            graphThickFramePaint = new Paint();
            graphThickFramePaint.setColor(Color.parseColor("#DEDEDE"));
            graphThickFramePaint.setStrokeWidth(6);
            graphThickFramePaint.setStyle(Paint.Style.STROKE);

            graphThinFramePaint = new Paint();
            graphThinFramePaint.setColor(Color.parseColor("#DEDEDE"));
            graphThinFramePaint.setStrokeWidth(3);
            graphThinFramePaint.setStyle(Paint.Style.STROKE);

            graphDashPaint = new Paint();
            graphDashPaint.setColor(Color.parseColor("#DEDEDE"));
            graphDashPaint.setStrokeWidth(3);
            graphDashPaint.setStyle(Paint.Style.STROKE);
            // Dash pattern of 5 px drawn and 5 px skipped, starting 2 px into the pattern.
            graphDashPaint.setPathEffect(new DashPathEffect(new float[]{5, 5}, 2));

            blackTextPaint = new Paint();
            blackTextPaint.setColor(Color.parseColor("#000000"));
            blackTextPaint.setTextSize(SizeUtil.getDpToPixel(getContext(), 12));

            qStringPaint = new Paint();
            qStringPaint.setColor(Color.parseColor("#999999"));
            qStringPaint.setTextSize(SizeUtil.getDpToPixel(getContext(), 14));

            dashPaint = new Paint();
            dashPaint.setColor(Color.parseColor("#666666"));
            dashPaint.setStrokeWidth(3);
            dashPaint.setStyle(Paint.Style.STROKE);
            dashPaint.setPathEffect(new DashPathEffect(new float[]{5,5},2));

            blueLinePaint = new Paint();
            blueLinePaint.setColor(Color.parseColor("#0066FF"));
            blueLinePaint.setStrokeWidth(5);
            blueLinePaint.setStyle(Paint.Style.STROKE);

            circlePaint = new Paint();
            circlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
            circlePaint.setColor(Color.parseColor("#0066FF"));

            qPaint1 = new Paint();
            qPaint1.setStyle(Paint.Style.FILL_AND_STROKE);
            qPaint1.setColor(Color.parseColor("#CCF5DC"));
            qPaint2 = new Paint();
            qPaint2.setStyle(Paint.Style.FILL_AND_STROKE);
            qPaint2.setColor(Color.parseColor("#D6F2F8"));
            qPaint3 = new Paint();
            qPaint3.setStyle(Paint.Style.FILL_AND_STROKE);
            qPaint3.setColor(Color.parseColor("#FEF9CC"));
            qPaint4 = new Paint();
            qPaint4.setStyle(Paint.Style.FILL_AND_STROKE);
            qPaint4.setColor(Color.parseColor("#FFD8CC"));
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            // Nothing is drawn until initCanvas has set the dates.
            if(mFirstDate == null || mCurrentDate == null) return;
            // Example: a 790 x 550 view gives a 600 x 400 plot area whose top-left corner is at
            // (95, 75).
            int xWidth = getWidth() - (X_PADDING * 2);
            int yHeight = getHeight() - (Y_PADDING * 2);

            // Date labels sit half a padding below the plot and start half a padding left of their
            // tick: the left edge, the middle (the thick day-15 line) and the right edge.
            canvas.drawText(NSDate.dateFormatGraph.format(mFirstDate), X_PADDING / 2f, getHeight() - (Y_PADDING / 2f), blackTextPaint);
            canvas.drawText(NSDate.dateFormatGraph.format(mMidDate), (xWidth / 2f) + X_PADDING - X_PADDING / 2f, getHeight() - (Y_PADDING / 2f), blackTextPaint);
            canvas.drawText(NSDate.dateFormatGraph.format(mCurrentDate), xWidth + X_PADDING - X_PADDING / 2f, getHeight() - (Y_PADDING / 2f), blackTextPaint);

            // Bands, measured from the top: 25 to 50 percent of the height, 50 to 75, 75 to 90 and
            // 90 to 100; the top quarter stays unfilled.
            canvas.drawRect(X_PADDING, Y_PADDING + (yHeight * 0.25f), X_PADDING + xWidth, Y_PADDING + (yHeight * 0.5f), qPaint1);
            canvas.drawRect(X_PADDING, Y_PADDING + (yHeight * 0.5f), X_PADDING + xWidth, Y_PADDING + (yHeight * 0.75f), qPaint2);
            canvas.drawRect(X_PADDING, Y_PADDING + (yHeight * 0.75f), X_PADDING + xWidth, Y_PADDING + (yHeight * 0.9f), qPaint3);
            canvas.drawRect(X_PADDING, Y_PADDING + (yHeight * 0.9f), X_PADDING + xWidth, Y_PADDING + (yHeight), qPaint4);

            float pos = 0;
            int mlPos = 0;
            // Twenty dashed lines from the top down, each 1/20 of the height apart and reaching 38
            // px left of the plot; the bottom edge is left to the frame. Each label is mMaxML
            // times the remaining fraction, e.g. 100 at step 5 gives 75, and labels that truncate
            // to zero are skipped.
            for (float step = 0; step < 20; step++) {
                // Draw Lines
                pos = yHeight * step / 20 + Y_PADDING;
                canvas.drawLine(X_PADDING - 38, pos, X_PADDING + xWidth, pos, graphDashPaint);

                // Draw Numbers
                mlPos = (int) (mMaxML * (1 - (step / 20)));
                if (mlPos > 0) {
                    canvas.drawText("" + mlPos, 32, pos - 16, blackTextPaint);
                }
            }

            float xPos = 0;
            for (float i = 1; i < 30; i++) {
                if (i == 15) {
                    xPos = (xWidth) * i / 30;
                    canvas.drawLine(X_PADDING + xPos, Y_PADDING, X_PADDING + xPos, yHeight + Y_PADDING, graphThickFramePaint);
                } else {
                    xPos = (xWidth) * i / 30;
                    canvas.drawLine(X_PADDING + xPos, Y_PADDING, X_PADDING + xPos, yHeight + Y_PADDING, graphThinFramePaint);
                }
            }

            // Draw frame lines
            canvas.drawLine(X_PADDING, getHeight() - Y_PADDING, getWidth() - X_PADDING, getHeight() - Y_PADDING, graphThickFramePaint);
            // Left and right frame edges; the top of the plot gets no frame line.
            canvas.drawLine(X_PADDING, Y_PADDING, X_PADDING, getHeight() - Y_PADDING, graphThickFramePaint);
            canvas.drawLine(X_PADDING + xWidth, Y_PADDING, X_PADDING + xWidth, getHeight() - Y_PADDING, graphThickFramePaint);

            // Stops one short of the end because each pass draws the segment to the next point, so
            // fewer than two points draw nothing. Inner points get their dot drawn twice.
            for (int i = 0; i < mGraphList.size() - 1; i++) {
                KltGraphDataModel model = mGraphList.get(i);
                KltGraphDataModel nextModel = mGraphList.get(i + 1);

                int modelDay = getDayDiff(mCurrentDate, model.getFormattedDate());
                int nextModelDay = getDayDiff(mCurrentDate, nextModel.getFormattedDate());

                // Day 0 (now) maps to the right edge and day 30 to the left. E.g. 10 days ago on a
                // 600 px plot gives 95 + 20/30 * 600 = 495. Points older than 30 days or dated
                // after now land outside the plot.
                float modelXPos = X_PADDING + ((((float)30 - modelDay) / 30) * xWidth);
                float nextXPos = X_PADDING + ((((float)30 - nextModelDay) / 30) * xWidth);
                // Count scaled against mMaxDischargeCnt and flipped so zero sits at the bottom.
                // E.g. 50 of 200 on a 400 px plot gives 75 + 400 - 100 = 375.
                float modelYPos = Y_PADDING + yHeight - ((float)model.getCurrent_discharge_count() / (float)mMaxDischargeCnt * yHeight);
                float nextYPos = Y_PADDING + yHeight - (float)nextModel.getCurrent_discharge_count() / (float)mMaxDischargeCnt * yHeight;

                canvas.drawLine(modelXPos, modelYPos, nextXPos, nextYPos, blueLinePaint);
                ErrorController.showMessage("DRAW : " + modelXPos + ", " + modelYPos + ", " + nextXPos + ", " + nextYPos);
                canvas.drawCircle(modelXPos, modelYPos, 6, circlePaint);
                canvas.drawCircle(nextXPos, nextYPos, 6, circlePaint);
            }

            // Each band label is centered vertically in its band plus 21 px and set 97 px in from
            // the right edge. The labels are drawn last so they stay above the bands and the line.
            canvas.drawText("75%", X_PADDING + xWidth - 97, Y_PADDING + (yHeight * 0.25f) + ((yHeight * 0.5f) - (yHeight * 0.25f)) / 2 + 21, qStringPaint);
            canvas.drawText("50%", X_PADDING + xWidth - 97, Y_PADDING + (yHeight * 0.5f) + ((yHeight * 0.75f) - (yHeight * 0.5f)) / 2 + 21, qStringPaint);
            canvas.drawText("25%", X_PADDING + xWidth - 97, Y_PADDING + (yHeight * 0.75f) + ((yHeight * 0.9f) - (yHeight * 0.75f)) / 2 + 21, qStringPaint);
            canvas.drawText("10%", X_PADDING + xWidth - 97, Y_PADDING + (yHeight * 0.9f) + ((yHeight * 1f) - (yHeight * 0.9f)) / 2 + 21, qStringPaint);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Whole days from modelDate to currentDate, truncated toward zero by integer division, so 36
     * hours gives 1 and minus 36 hours gives -1. Returns 0 if the subtraction throws, as with a
     * null date.
     */
    private int getDayDiff(Date currentDate, Date modelDate) {
        int result = 0;
        try {
            long diffInMilliSecond = currentDate.getTime() - modelDate.getTime();
            long diffInDays = diffInMilliSecond / (1000 * 60 * 60 * 24);
            result = (int) diffInDays;
        } catch (Exception e) {
            ErrorController.showError(e);
        }
        return result;
    }

    /**
     * Reads the clock separately for the current, first and middle dates, and steps back by
     * calendar days. The points are appended to those already held, and invalidate then schedules
     * onDraw.
     */
    public void initCanvas(KltDeviceDataModel item, List<KltGraphDataModel> list) {
        try {
            mItem = item;

            mCurrentDate = new Date(System.currentTimeMillis());

            Calendar cal = Calendar.getInstance();
            cal.setTime(new Date(System.currentTimeMillis()));
            cal.add(Calendar.DAY_OF_MONTH, -30);
            mFirstDate = cal.getTime();

            Calendar cal2 = Calendar.getInstance();
            cal2.setTime(new Date(System.currentTimeMillis()));
            cal2.add(Calendar.DAY_OF_MONTH, -15);
            mMidDate = cal2.getTime();

            mMaxML = KltDbHelper.getInstance().getMl(mItem.getType());
            mMaxDischargeCnt = KltDbHelper.getInstance().getMaxDischargeCount(mItem.getType());

            mGraphList.addAll(list);

            invalidate();
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

}
