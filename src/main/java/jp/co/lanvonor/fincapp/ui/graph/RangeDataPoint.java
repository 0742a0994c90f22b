package jp.co.lanvonor.fincapp.ui.graph;

/**
 * One day's range on a RangeGraphView, as ratios of the graph height (0 bottom, 1 top).
 */
public class RangeDataPoint {
    public final float start;
    public final float end;

    public RangeDataPoint(float start, float end) {
        this.start = start;
        this.end = end;
    }
}
