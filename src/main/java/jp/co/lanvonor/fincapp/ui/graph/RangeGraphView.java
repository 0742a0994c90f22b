package jp.co.lanvonor.fincapp.ui.graph;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A graph whose day values are ranges (start to end, ratios 0..1); subclasses draw them in
 * drawBase.
 */
public class RangeGraphView extends PeriodGraphView<org.joda.time.LocalDate, RangeDataPoint> {

    public RangeGraphView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeGraphView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
