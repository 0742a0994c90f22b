/*
 * Draws the step-count bar chart. When a non-zero target is set, it also draws a goal line and a
 * half-goal line over the base chart, each labelled near the right edge with the step count
 * formatted with grouping separators.
 */
package jp.co.lanvonor.fincapp.ui.graph;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import java.text.NumberFormat;
import java.util.Locale;

public class StepCountGraphView extends BarGraphView {

    private final NumberFormat numberFormat;

    private float maxValue = 10000;
    /**
     * Target as a fraction of maxValue: 0.8 with maxValue 10000 puts the goal line at 0.8 labelled
     * 8,000 and the half line at 0.4 labelled 4,000.
     */
    private Float target;

    public StepCountGraphView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepCountGraphView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint.setTextSize(10 * context.getResources().getDisplayMetrics().density);
        this.numberFormat = NumberFormat.getNumberInstance(Locale.JAPAN);
    }

    @Override
    protected void drawBase(Canvas canvas) {
        super.drawBase(canvas);
        if (target == null || target == 0) {
            return;
        }

        paint.setColor(0x66FFFFFF);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        paint.setTextAlign(Paint.Align.CENTER);

        float y = toGraphY(target);
        canvas.drawLine(0, y, getWidth(), y, paint);

        String text = numberFormat.format(target * maxValue);
        float textWidth = paint.measureText(text, 0, text.length());
        canvas.drawText(text, getWidth() - textWidth, y - metrics.bottom, paint);

        y = toGraphY(target / 2f);
        canvas.drawLine(0, y, getWidth(), y, paint);

        // The half value is truncated to int before formatting, while the full value keeps any
        // fraction.
        text = numberFormat.format((int) (target * maxValue / 2f));
        textWidth = paint.measureText(text, 0, text.length());
        canvas.drawText(text, getWidth() - textWidth, y - metrics.bottom, paint);
    }

    public void setTarget(Float target) {
        this.target = target;
    }

    public void setMaxValue(final float maxValue) {
        this.maxValue = maxValue;
    }
}
