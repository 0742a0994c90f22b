/*
 * Draws a bar chart on the shared day-column grid. The base class paints the background, axis and
 * today band, and then each dated value becomes a filled bar rising from the bottom line.
 */
package jp.co.lanvonor.fincapp.ui.graph;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import java.time.LocalDate;
import java.util.Map;

/**
 * One bar per day, as high as the day's value (a ratio 0..1). Bars are as wide as a column allows.
 */
public class BarGraphView extends PeriodGraphView<LocalDate, Float> {
    public int BAR_COLOR = 0xCCFFFFFF;

    public BarGraphView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarGraphView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (firstDate == null || dataPoints == null) return;
        float column = (toGraphX(1) - toGraphX(0));
        // Each bar spans 70% of a column but is never narrower than 2dp. With columns 29.8 px
        // apart, the half-width is about 10.4 px.
        float half = Math.max(density, column * 0.35f);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(BAR_COLOR);
        for (Map.Entry<LocalDate, Float> p : dataPoints.entrySet()) {
            if (p.getValue() == null) continue;
            float x = toGraphX(dayIndex(p.getKey()));
            // Values are clamped, so 1.3 draws a full-height bar and a negative value draws none.
            float ratio = Math.max(0f, Math.min(1f, p.getValue()));
            canvas.drawRect(x - half, toGraphY(ratio), x + half, toGraphY(0f), paint);
        }
    }
}
