/*
 * Base class for the day graphs. It owns one anti-aliased Paint that subclasses reuse, maps a day
 * index to x and a 0..1 ratio to y, and draws the background, bottom axis, today band and date
 * labels. Callers set state through setDataPoints, setFirstDate and setPeriodDays or
 * setPointCount, each of which redraws. Subclasses call super.onDraw first, then place their
 * values with toGraphX(dayIndex(key)) and toGraphY(ratio).
 */
package jp.co.lanvonor.fincapp.ui.graph;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.TreeMap;

/**
 * A graph of one value per day, keyed by date (K: a java.time or Joda LocalDate). Columns are days counted from firstDate (pointCount columns across
 * the width), rows are ratios from 0 (bottom) to 1 (top). Subclasses draw the values.
 */
public abstract class PeriodGraphView<K, T> extends View {
    /**
     * The colour and size fields are public and read on each draw, so owners can change them after
     * construction.
     */
    public int GRAPH_AREA_BG_COLOR = 0x00000000;
    public int AXIS_COLOR = 0x66FFFFFF;
    public int TODAY_COLOR = 0x33FFFFFF;
    public int TEXT_COLOR = 0xFFFFFFFF;
    /** In dp. */
    public int TEXT_SIZE = 10;
    /** In dp. */
    public int STROKE_WIDTH = 2;

    private static final DateTimeFormatter DATE_LABEL = DateTimeFormatter.ofPattern("M/d");

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float density;
    protected final float pointRadius;
    protected final float textMarginX;
    protected final float textMarginY;

    protected LocalDate firstDate;
    /**
     * Captured at construction and refreshed only in setFirstDate, so the today band stays on that
     * day until a new first date is set.
     */
    protected LocalDate today = LocalDate.now();
    protected TreeMap<K, T> dataPoints;

    private int pointCount = 10;

    public PeriodGraphView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        density = context.getResources().getDisplayMetrics().density;
        pointRadius = 4 * density;
        textMarginX = 4 * density;
        textMarginY = 6 * density;
        paint.setTextSize(TEXT_SIZE * density);
    }

    public void setDataPoints(TreeMap<K, T> dataPoints) {
        this.dataPoints = dataPoints;
        invalidate();
    }

    public void setFirstDate(LocalDate firstDate) {
        this.firstDate = firstDate;
        this.today = LocalDate.now();
        invalidate();
    }

    /**
     * The period shown; a quarter more columns than days leaves room right of today.
     */
    public void setPeriodDays(int periodDays) {
        // Uses integer arithmetic: 28 days give 35 columns, and 7 days give 8.
        setPointCount(periodDays * 5 / 4);
    }

    public void setPointCount(int pointCount) {
        // Keeps at least two columns, so toGraphX never divides by zero.
        this.pointCount = Math.max(2, pointCount);
        invalidate();
    }

    public int getPointCount() {
        return pointCount;
    }

    /** Days from firstDate to a day key (java.time or Joda date), or -1 when no first date is set. */
    protected int dayIndex(K key) {
        if (firstDate == null) return -1;
        LocalDate date;
        if (key instanceof org.joda.time.LocalDate) {
            org.joda.time.LocalDate joda = (org.joda.time.LocalDate) key;
            date = LocalDate.of(joda.getYear(), joda.getMonthOfYear(), joda.getDayOfMonth());
        } else {
            date = (LocalDate) key;
        }
        // Dates before firstDate give negative indexes, which fall left of the first column.
        return (int) ChronoUnit.DAYS.between(firstDate, date);
    }

    protected float toGraphX(int index) {
        // Each side is inset by a point's diameter so that circles on the first and last columns
        // stay inside. At width 300 px, no padding and density 2, left is 16 and right is 284.
        // With 10 columns, index 3 maps to 16 + 268 × 3 / 9 ≈ 105.3.
        float left = getPaddingLeft() + pointRadius * 2;
        float right = getWidth() - getPaddingRight() - pointRadius * 2;
        return left + (right - left) * index / (pointCount - 1);
    }

    protected float toGraphY(float ratio) {
        float top = getPaddingTop() + textMarginY;
        float bottom = graphBottom();
        return bottom - (bottom - top) * ratio;
    }

    private float graphBottom() {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Leaves room for one text line plus a margin below the axis for the date labels. It reads
        // the paint's current text size, which onDraw sets first.
        return getHeight() - getPaddingBottom() - (metrics.bottom - metrics.top) - textMarginY;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An exact height is used as is; otherwise the height is 200dp, reduced to the limit under
        // AT_MOST.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec)
                : resolveSize((int) (200 * density), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Paint settings are reset on each draw because subclasses leave the shared paint changed.
        paint.setTextSize(TEXT_SIZE * density);
        paint.setStrokeWidth(STROKE_WIDTH * density);
        paint.setPathEffect(null);
        paint.setColor(GRAPH_AREA_BG_COLOR);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0, 0, getWidth(), graphBottom(), paint);
        drawBase(canvas);
    }

    /**
     * The bottom axis, today's column and the first and today's dates under it.
     */
    protected void drawBase(Canvas canvas) {
        float bottom = graphBottom();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setColor(AXIS_COLOR);
        canvas.drawLine(0, bottom, getWidth(), bottom, paint);
        if (firstDate == null) return;

        int todayIndex = (int) ChronoUnit.DAYS.between(firstDate, today);
        float todayX = toGraphX(todayIndex);
        paint.setColor(TODAY_COLOR);
        paint.setStrokeWidth(pointRadius * 2);
        // A stroke as wide as a point's diameter marks today's column across the graph height.
        canvas.drawLine(todayX, getPaddingTop(), todayX, bottom, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(TEXT_COLOR);
        paint.setTextAlign(Paint.Align.CENTER);
        // FontMetrics.top is negative, so subtracting it puts the label's top one margin below the
        // axis.
        float textY = bottom + textMarginY - paint.getFontMetrics().top;
        canvas.drawText(firstDate.format(DATE_LABEL), toGraphX(0), textY, paint);
        canvas.drawText(today.format(DATE_LABEL), todayX, textY, paint);
    }
}
