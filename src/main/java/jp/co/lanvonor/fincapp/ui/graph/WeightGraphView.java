/*
 * Draws the weight line chart, then adds in order a dashed target line with an optional
 * target-pace label, a marker for the latest weight on or before today, and labelled max/min
 * reference lines. Which side of the target line the label goes on depends on where today falls
 * and on the weight interpolated at the label's column. firstDate and today are java.time dates,
 * converted to Joda dates to look up the Joda-keyed maps. Ratios set through the setters place the
 * reference lines as graph fractions, while values only supply their label text.
 */
package jp.co.lanvonor.fincapp.ui.graph;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;

import com.lanvonor.domain.util.LegacyLocalDateKt;

import java.text.NumberFormat;
import java.time.temporal.ChronoUnit;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import jp.co.fincapp.R;

import org.joda.time.Days;
import org.joda.time.LocalDate;

public class WeightGraphView extends LineGraphView {

    /**
     * Public and mutable, so callers can restyle the view by assigning these colours.
     */
    public @ColorInt int TARGET_LINE_COLOR = 0x66FFFFFF;
    public @ColorInt int TEXT_BG_COLOR = 0x66000000;
    public @ColorInt int TEXT_COLOR = 0xFFFFFFFF;
    public @ColorInt int DASH_STROKE_COLOR = 0x99FFFFFF;
    public @ColorInt int TODAY_POINT_BAD_COLOR = 0xFFE84985;
    public @ColorInt int TODAY_POINT_GOOD_COLOR = 0xFF50E3C2;

    /**
     * Graph fractions for the max/min lines; both must be non-null, and the lines only appear when
     * maxRatio exceeds minRatio, so the 0f defaults draw nothing.
     */
    private Float maxRatio = 0f;
    private Float minRatio = 0f;
    private Float maxValue = 0f;
    private Float minValue = 0f;

    /**
     * Target weight per date, in the same units as dataPoints, since both pass through toGraphY
     * and are compared directly.
     */
    protected TreeMap<LocalDate, Float> targetDataPoints;

    private final Path path;
    private final DashPathEffect dashPathEffect;
    private final float dashStrokeWidth;
    private final NumberFormat numberFormat;

    public WeightGraphView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeightGraphView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        final float density = context.getResources().getDisplayMetrics().density;
        path = new Path();
        path.setFillType(Path.FillType.EVEN_ODD);
        dashPathEffect = new DashPathEffect(new float[]{5 * density, 6 * density}, 0);
        dashStrokeWidth = density * 1;
        this.numberFormat = NumberFormat.getNumberInstance(Locale.JAPAN);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing past the base chart is drawn until firstDate is known.
        if (firstDate == null) return;
        float textBase = 0, y;
        paint.setTextAlign(Paint.Align.CENTER);
        if (targetDataPoints != null && !targetDataPoints.isEmpty()) {
            paint.setColor(DASH_STROKE_COLOR);
            paint.setPathEffect(dashPathEffect);
            paint.setStrokeWidth(dashStrokeWidth);
            paint.setStyle(Paint.Style.STROKE);
            drawLine(canvas, targetDataPoints, false);
            paint.setPathEffect(null);

            final int x;
            boolean isTop = false;
            // Puts the label on the half away from today: with 10 points and today at index 7, x =
            // 10*2/10 = 2; with today at index 3, x = 7.
            if ((int) ChronoUnit.DAYS.between(firstDate, today) > (getPointCount() / 2)) {
                x = getPointCount() * 2 / 10;
            } else {
                x = getPointCount() * 7 / 10;
            }
            // The target value used is the latest target dated on or before today, or the
            // earliest target when every target is dated after today.
            Map.Entry<LocalDate, Float> target = targetDataPoints.floorEntry(LegacyLocalDateKt.toJodaLocalDate(today));
            if (target == null) target = targetDataPoints.firstEntry();
            textBase = target.getValue();

            // check current weight is over target
            if (dataPoints != null) {
                final LocalDate region = LegacyLocalDateKt.toJodaLocalDate(firstDate).plusDays(x);
                Float currentWeight = dataPoints.get(region);
                // With no weight on that exact day, interpolate between its neighbours: 60.0 three
                // days before and 61.0 two days after give 60 + 1.0*3/5 = 60.6. If either
                // neighbour is missing, the weight stays null and isTop stays false.
                if (currentWeight == null) {
                    final Map.Entry<LocalDate, Float> floor = dataPoints.floorEntry(region);
                    final Map.Entry<LocalDate, Float> ceiling = dataPoints.ceilingEntry(region);
                    if (floor != null && ceiling != null) {
                        final int keys = Days.daysBetween(floor.getKey(), ceiling.getKey()).getDays();
                        final int between = Days.daysBetween(floor.getKey(), region).getDays();
                        currentWeight = floor.getValue() + (ceiling.getValue() - floor.getValue()) * between / keys;
                    }
                }
                // When the weight at the label's column exceeds the target, isTop places the box
                // below the line; otherwise it goes above.
                isTop = currentWeight != null && currentWeight > textBase;
            }

            // The label is drawn only for charts of fewer than 30 points.
            if (getPointCount() < 30) {
                drawTextBox(canvas, getContext().getString(R.string.target_pace), toGraphX(x), toGraphY(textBase), isTop);
            }
        }

        if (dataPoints != null) {
            final Map.Entry<LocalDate, Float> floor = dataPoints.floorEntry(LegacyLocalDateKt.toJodaLocalDate(today));
            if (floor != null) {
                final Float weight = floor.getValue();
                final float x = toGraphX((int) ChronoUnit.DAYS.between(firstDate, today));
                y = toGraphY(weight);

                // When today has no entry, a dashed line runs flat from the last recorded point to
                // today's column, ending one radius short, and a translucent circle marks the
                // carried-forward weight.
                if (!floor.getKey().isEqual(LegacyLocalDateKt.toJodaLocalDate(today))) {
                    paint.setColor(DASH_STROKE_COLOR);
                    paint.setPathEffect(dashPathEffect);
                    paint.setStrokeWidth(dashStrokeWidth);
                    paint.setStyle(Paint.Style.STROKE);
                    canvas.drawLine(toGraphX(Days.daysBetween(LegacyLocalDateKt.toJodaLocalDate(firstDate), floor.getKey()).getDays()), toGraphY(floor.getValue()), x - pointRadius, y, paint);
                    paint.setPathEffect(null);
                    paint.setAlpha(0x78);
                    paint.setStyle(Paint.Style.FILL);
                    canvas.drawCircle(x, y, pointRadius, paint);
                } else {
                    // When today has an entry, a 1.5× circle goes down first with the current
                    // paint, then a normal circle on top: good colour if there are no targets or
                    // the weight is below target, otherwise bad. A weight equal to the target
                    // counts as bad.
                    canvas.drawCircle(x, y, pointRadius * 1.5f, paint);
                    if (targetDataPoints == null || targetDataPoints.isEmpty() || weight < textBase) {
                        paint.setColor(TODAY_POINT_GOOD_COLOR);
                    } else {
                        paint.setColor(TODAY_POINT_BAD_COLOR);
                    }
                    paint.setAlpha(0xFF);
                    paint.setStyle(Paint.Style.FILL);
                    canvas.drawCircle(x, y, pointRadius, paint);
                }
            }
        }

        paint.setColor(TARGET_LINE_COLOR);
        final Paint.FontMetrics metrics = paint.getFontMetrics();
        // Unboxing throws NullPointerException here if either ratio is null.
        if (maxRatio <= minRatio) return;
        drawMaxLine(canvas, metrics);
        drawMinLine(canvas, metrics);
    }

    private void drawTextBox(Canvas canvas, String text, float x, float y, boolean isTop) {
        final Paint.FontMetrics metrics = paint.getFontMetrics();
        // metrics.top is negative, so isTop moves the baseline below y by the margin plus the
        // ascent; otherwise it moves above y by the margin plus the descent.
        final float textY = y + (isTop ? textMarginY - metrics.top : -textMarginY - metrics.bottom);
        float textWidth = paint.measureText(text);
        paint.setColor(TEXT_BG_COLOR);
        paint.setStyle(Paint.Style.FILL);
        // Background box padded by textMarginX on every side of the text.
        canvas.drawRect(x, textY + metrics.top - textMarginX, x + textWidth + textMarginX * 2, textY + metrics.bottom + textMarginX, paint);

        // The flag is a triangle from the anchor (x, y) to the box edge facing the line, so the
        // box points at the target.
        final float flagY = isTop ? textY + metrics.top - textMarginX : textY + metrics.bottom + textMarginX;
        path.reset();
        path.moveTo(x, y);
        path.lineTo(x, flagY);
        path.lineTo(x + textMarginX, flagY);
        path.close();
        canvas.drawPath(path, paint);
        paint.setColor(TEXT_COLOR);
        // Drawn centred, since onDraw set CENTER alignment, just inside the box's left padding.
        canvas.drawText(text, x + textMarginX + textWidth / 2, textY, paint);
    }

    private void drawMaxLine(Canvas canvas, Paint.FontMetrics metrics) {
        if (maxRatio == null) return;
        // Line at the maxRatio fraction, labelled with maxValue; ratio and value come from
        // separate setters.
        final float y = toGraphY(maxRatio);
        canvas.drawLine(0, y, getWidth(), y, paint);

        final String text = numberFormat.format(maxValue);
        final float textWidth = paint.measureText(text, 0, text.length());
        canvas.drawText(text, getWidth() - textWidth, y - metrics.bottom, paint);
    }

    private void drawMinLine(Canvas canvas, Paint.FontMetrics metrics) {
        if (minRatio == null) return;
        final float y = toGraphY(minRatio);
        canvas.drawLine(0, y, getWidth(), y, paint);

        final String text = numberFormat.format(minValue);
        final float textWidth = paint.measureText(text, 0, text.length());
        canvas.drawText(text, getWidth() - textWidth, y - metrics.bottom, paint);
    }

    public void setMaxRatio(Float maxRatio) {
        this.maxRatio = maxRatio;
    }

    public void setMaxValue(Float maxValue) {
        this.maxValue = maxValue;
    }

    public void setMinRatio(Float minRatio) {
        this.minRatio = minRatio;
    }

    public void setMinValue(Float minValue) {
        this.minValue = minValue;
    }
}
