/*
 * Draws a line chart over the shared day-column grid. onDraw lets the base class paint the
 * background, axis and today band. If setMaxMinValues has been called, it then draws two dashed
 * marker lines, and last the value line and its points, so the line sits over the markers. Keys
 * are Joda dates, which dayIndex converts before counting columns.
 */
package jp.co.lanvonor.fincapp.ui.graph;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import org.joda.time.LocalDate;

/**
 * Joins the day values (ratios 0..1) with a line and marks each with a point. Optional max and min
 * marker lines show two real values on the same scale.
 */
public class LineGraphView extends PeriodGraphView<LocalDate, Float> {
    public int POINT_COLOR = 0xFFFFFFFF;
    public int LINE_COLOR = 0xCCFFFFFF;

    /**
     * The values are kept boxed so drawMarkers can tell whether markers have been set. The ratios
     * are the markers' positions on the 0..1 scale.
     */
    private Float maxMarkerValue;
    private Float minMarkerValue;
    private float maxMarkerRatio;
    private float minMarkerRatio;
    /**
     * Uses the Japanese number format with digit grouping, so a marker value of 1234.5 shows as
     * 1,234.5.
     */
    private final NumberFormat markerFormat = NumberFormat.getNumberInstance(Locale.JAPAN);

    public LineGraphView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineGraphView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Marker lines for maxValue and minValue, placed on the graph's scale from min (0) to max (1).
     */
    public void setMaxMinValues(Float maxValue, Float minValue, Float max, Float min) {
        this.maxMarkerValue = maxValue;
        this.minMarkerValue = minValue;
        // All four arguments are unboxed here, so none may be null. With max 80 and min 60,
        // maxValue 75 and minValue 65 give ratios 0.75 and 0.25. Values outside min..max are not
        // clamped and land outside the graph area. A zero range puts the markers at the top and
        // the bottom.
        float range = max - min;
        this.maxMarkerRatio = range == 0 ? 1f : (maxValue - min) / range;
        this.minMarkerRatio = range == 0 ? 0f : (minValue - min) / range;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (firstDate == null) return;
        drawMarkers(canvas);
        if (dataPoints == null || dataPoints.isEmpty()) return;
        paint.setPathEffect(null);
        paint.setStrokeWidth(STROKE_WIDTH * density);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(LINE_COLOR);
        drawLine(canvas, dataPoints, true);
    }

    /**
     * Draws the values with the paint as set by the caller; with drawPoints each value also gets
     * a point in POINT_COLOR.
     */
    protected void drawLine(Canvas canvas, TreeMap<LocalDate, Float> points, boolean drawPoints) {
        Path line = new Path();
        boolean first = true;
        // TreeMap order is ascending by date, so the path runs left to right. Null values are
        // skipped, and the line joins their neighbours directly.
        for (Map.Entry<LocalDate, Float> p : points.entrySet()) {
            if (p.getValue() == null) continue;
            float x = toGraphX(dayIndex(p.getKey()));
            float y = toGraphY(p.getValue());
            if (first) line.moveTo(x, y); else line.lineTo(x, y);
            first = false;
        }
        canvas.drawPath(line, paint);
        if (!drawPoints) return;
        // Points are drawn after the line so they sit on top of it. The caller's style and colour
        // are restored afterwards.
        Paint.Style style = paint.getStyle();
        int color = paint.getColor();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(POINT_COLOR);
        for (Map.Entry<LocalDate, Float> p : points.entrySet()) {
            if (p.getValue() == null) continue;
            canvas.drawCircle(toGraphX(dayIndex(p.getKey())), toGraphY(p.getValue()), pointRadius, paint);
        }
        paint.setStyle(style);
        paint.setColor(color);
    }

    private void drawMarkers(Canvas canvas) {
        if (maxMarkerValue == null || minMarkerValue == null) return;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setColor(AXIS_COLOR);
        paint.setPathEffect(new DashPathEffect(new float[]{5 * density, 6 * density}, 0));
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float[] ratios = {maxMarkerRatio, minMarkerRatio};
        float[] values = {maxMarkerValue, minMarkerValue};
        for (int i = 0; i < 2; i++) {
            float y = toGraphY(ratios[i]);
            canvas.drawLine(0, y, getWidth(), y, paint);
            String text = markerFormat.format(values[i]);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.RIGHT);
            paint.setColor(TEXT_COLOR);
            // The label is right-aligned at the right padding edge. Its baseline is raised by the
            // font's bottom so the text rests just above the marker line. Style and colour then
            // switch back to the dashed stroke for the next marker.
            canvas.drawText(text, getWidth() - getPaddingRight(), y - metrics.bottom, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(AXIS_COLOR);
        }
        paint.setPathEffect(null);
    }
}
