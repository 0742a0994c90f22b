/*
 * Draws a sleep chart whose vertical axis runs from startTime at the top to endTime at the bottom,
 * wrapping past midnight, with one column per day counted from firstDate. drawBase first lets the
 * base class draw. Then, only when both averages from setTargets are set, it draws two horizontal
 * average lines with HH:mm labels, followed by the bars. The bars are one coloured rectangle per
 * SleepData record from setData or, when that map is null or empty, one grey line per entry of the
 * inherited dataPoints. Every time-to-height conversion divides by
 * getRangeOfGraphHeightWithMinute, and bar width comes from periodDays via getStrokeWidth.
 */
package jp.co.lanvonor.fincapp.ui.graph;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lanvonor.domain.common.model.SleepData;
import com.lanvonor.domain.util.LegacyLocalDateKt;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jp.co.fincapp.R;

import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.joda.time.LocalTime;
import org.joda.time.Minutes;

public class SleepGraphView extends RangeGraphView {
    /**
     * Sleep records grouped by column date; held by reference, so clearData also empties the map
     * the caller passed in.
     */
    private TreeMap<LocalDate, List<SleepData>> data;
    /**
     * Top of the axis; with the default 21:00 to 14:00 range the axis spans 1020 minutes (14:00 is
     * 420 minutes before 21:00, plus 1440).
     */
    private LocalTime startTime = new LocalTime(21, 0);
    private LocalTime endTime = new LocalTime(14, 0);
    private LocalTime startAverage;
    private LocalTime endAverage;
    private final float density;
    private final float dashStrokeWidth;
    /**
     * Selects the bar width in getStrokeWidth; only 10, 30, 90, 366 and 1096 give a non-zero
     * width.
     */
    private int periodDays = 10;

    public SleepGraphView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SleepGraphView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        density = context.getResources().getDisplayMetrics().density;
        dashStrokeWidth = 2 * density;
        paint.setTextSize(10 * density);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    public void clearData() {
        if (data != null) {
            // Clearing in place before dropping the reference empties the caller's map as well.
            data.clear();
        }
        data = null;
    }

    @Override
    protected void drawBase(Canvas canvas) {
        super.drawBase(canvas);
        // Without both averages nothing beyond the base is drawn, bars included.
        if (startAverage == null || endAverage == null) {
            return;
        }

        paint.setColor(0x66FFFFFF);
        paint.setStrokeWidth(dashStrokeWidth);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        paint.setTextAlign(Paint.Align.CENTER);

        float rangeOfGraphHeight = getRangeOfGraphHeightWithMinute();
        // Minutes from the axis top to the average, wrapped into a day; e.g. axis 21:00 and
        // average 23:30 give 150, so height 1 - 150/1020 ≈ 0.853.
        float startTimeLine = Minutes.minutesBetween(startTime, startAverage).getMinutes();
        if (startTimeLine < 0) {
            startTimeLine = startTimeLine + 24 * 60;
        }
        float startHeight = 1.0f - startTimeLine / rangeOfGraphHeight;
        float startY = toGraphY(startHeight);
        canvas.drawLine(0, startY, getWidth(), startY, paint);

        // Labels sit at 90% of the width, moved right by half a bar plus 4dp.
        float x = getWidth() * 9 / 10 + getStrokeWidth(periodDays) / 2 + 4 * density;

        String start = startAverage.toString("HH:mm");
        // The start label goes below its line and the end label above its line.
        canvas.drawText(start, x, startY + metrics.bottom + 10 * density, paint);

        float endTimeLine = Minutes.minutesBetween(startTime, endAverage).getMinutes();
        if (endTimeLine < 0) {
            endTimeLine = endTimeLine + 24 * 60;
        }
        float endHeight = 1.0f - endTimeLine / rangeOfGraphHeight;
        float endY = toGraphY(endHeight);
        canvas.drawLine(0, endY, getWidth(), endY, paint);

        String end = endAverage.toString("HH:mm");
        canvas.drawText(end, x, endY - metrics.bottom, paint);

        if (data == null || data.isEmpty()) {
            draw(canvas, dataPoints);
        } else {
            draw10Days(canvas);
        }
    }

    // to draw line
    private void draw(Canvas canvas, TreeMap<LocalDate, RangeDataPoint> data) {
        // Each entry becomes one vertical grey line with both ends clamped to the plot area; a new
        // Paint per entry leaves the shared paint's settings untouched.
        for (Map.Entry<LocalDate, RangeDataPoint> p : data.entrySet()) {
            float middleX = getLeftPosition(p.getKey());

            float startY = toGraphY(p.getValue().start);
            float endY = toGraphY(p.getValue().end);

            float stopY = getComparedHeightWithEdge(startY);
            float startHeight = getComparedHeightWithEdge(endY);

            Paint paint = new Paint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(getStrokeWidth(periodDays) * density);
            paint.setColor(0xFFB8B8B8);
            canvas.drawLine(middleX, stopY, middleX, startHeight, paint);
        }
    }

    // to draw rectangle
    private void draw10Days(Canvas canvas) {
        for (Map.Entry<LocalDate, List<SleepData>> dataEntry : data.entrySet()) { // LocalDateとList<SleepData>のペア分ループ

            for (SleepData d : dataEntry.getValue()) { // List<SleepData>ループ

                float x = getLeftPosition(dataEntry.getKey());

                // The same-day flag compares only the day of month of the record's start or end
                // with the column's date, and selects which wrap rule the position methods apply.
                float stopY = getTopPosition(dataEntry.getKey().getDayOfMonth() == new LocalDate(d.startTime).getDayOfMonth(),
                        new LocalTime(d.startTime));
                float startY = getBottomPosition(dataEntry.getKey().getDayOfMonth() == new LocalDate(d.endTime).getDayOfMonth(),
                        new LocalTime(d.endTime));

                float stopHw = getComparedHeightWithEdge(stopY);
                float startHw = getComparedHeightWithEdge(startY);
                float right = getRightPosition(x);

                // Spans one bar width from x, top from the record's start and bottom from its end,
                // both clamped to the plot.
                RectF rectF = new RectF(x, stopHw, right, startHw);

                int colorId = getPaintColor(d.getSleepType());

                // Fills with the shared paint, keeping whatever style earlier steps left on it.
                paint.setColor(ContextCompat.getColor(getContext(), colorId));
                canvas.drawRect(rectF, paint);
            }
        }
    }

    /**
     * Clamps a pixel y between the rows of fraction 1 and fraction 0, so times outside the axis
     * range land on the top or bottom edge.
     */
    private float getComparedHeightWithEdge(float height) {
        float edge0 = toGraphY(0f);
        float edge1 = toGraphY(1f);
        height = height > edge0 ? edge0 : height;
        height = height < edge1 ? edge1 : height;

        return height;
    }

    // グラフ左端の描画位置を決定
    // to decide rectangle's left position for drawing
    private float getLeftPosition(LocalDate localDate) {
        // Day offset from firstDate to x, shifted left by half the bar width; e.g. periodDays 10
        // at density 2 gives a 28px bar and a 14px shift.
        return toGraphX(Days.daysBetween(LegacyLocalDateKt.toJodaLocalDate(firstDate), localDate).getDays()) - getStrokeWidth(periodDays) * density / 2f;
    }

    // グラフ右端の描画位置を決定
    private float getRightPosition(float x) {
        return x + getStrokeWidth(periodDays) * density;
    }

    /**
     * グラフの縦軸の高さ（分）
     */
    private float getRangeOfGraphHeightWithMinute() {
        // A negative difference means the range crosses midnight, so 24 hours are added.
        float range = Minutes.minutesBetween(startTime, endTime).getMinutes() < 0
                ? Minutes.minutesBetween(startTime, endTime).plus(24 * 60).getMinutes()
                : Minutes.minutesBetween(startTime, endTime).getMinutes();

        return range;
    }

    // to decide rectangle's top position for drawing
    private float getTopPosition(boolean sameDayFlag, LocalTime localTime) {
        float rangeOfGraph = getRangeOfGraphHeightWithMinute();
        // For a start on the column's day, a difference below -720 minutes counts as after
        // midnight: axis 21:00 and 01:00 give -1200, wrapped to 240. A start on another day that
        // comes out negative is pinned to 0, the top of the axis.
        float diff = Minutes.minutesBetween(startTime, localTime).getMinutes();

        if (sameDayFlag) {
            if (diff < 0 && Math.abs(diff) > 12 * 60) {
                diff = diff + 24 * 60;
            }
        } else {
            if (diff < 0) {
                diff = 0;
            }
        }
        float rate = (diff) / rangeOfGraph;
        return toGraphY(1 - rate);
    }

    // to decide rectangle's bottom position for drawing
    private float getBottomPosition(boolean sameDayFlag, LocalTime localTime) {
        float rangeOfGraph = getRangeOfGraphHeightWithMinute();
        // Same-day ends use the same wrap as getTopPosition; an end on another day whose
        // difference exceeds 720 minutes is replaced by its distance to 1440, e.g. 900 becomes
        // 540.
        float diff = Minutes.minutesBetween(startTime, localTime).getMinutes();
        if (sameDayFlag) {
            if (diff < 0 && Math.abs(diff) > 12 * 60) {
                diff = diff + 24 * 60;
            }
        } else {
            if (diff > 12 * 60) {
                diff = Math.abs(diff - 24 * 60);
            }
        }
        // A rate of 0 maps to fraction 1 (top) and a rate of 1 to fraction 0 (bottom).
        float rate = (diff) / rangeOfGraph;
        return toGraphY(1 - rate);
    }

    private int getPaintColor(String sleepType) {
        int colorId = 0;
        // A null sleep type throws NullPointerException in this switch; any type other than the
        // four listed returns 0.
        switch (sleepType) {
            case "asleep":
                colorId = R.color.white_opacity_60;
                break;
            case "awake":
            case "really_awake":
            case "error":
                colorId = android.R.color.white;
        }
        return colorId;
    }

    @Override
    public void setPeriodDays(int periodDays) {
        this.periodDays = periodDays;
    }

    /**
     * Bar width in dp for each supported period; the argument is periodDays, and any other period
     * yields 0, giving zero-width bars.
     */
    private float getStrokeWidth(int currentTabPosition) {
        switch (currentTabPosition) {
            case 10:
                return 14f;
            case 30:
                return 7f;
            case 90:
                return 2f;
            case 366:
            case 1096:
                return 0.75f;
            default:
                return 0;
        }
    }

    /**
     * Both averages must be non-null for drawBase to draw anything beyond the base.
     */
    public void setTargets(LocalTime startAverage, LocalTime endAverage) {
        this.startAverage = startAverage;
        this.endAverage = endAverage;
    }

    // 縦軸の時刻範囲
    public void setRange(LocalTime startTime, LocalTime endTime) {
        // startTime becomes the top of the axis and endTime the bottom; an end earlier than the
        // start is read as the next day.
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * Stored without copying; a non-empty map makes drawBase draw rectangles instead of dataPoints
     * lines.
     */
    public void setData(TreeMap<LocalDate, List<SleepData>> data) {
        this.data = data;
    }
}
