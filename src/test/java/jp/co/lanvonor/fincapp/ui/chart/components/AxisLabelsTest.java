/*
 * Checks where chart axes place their label values and which of them the y-axis formatter prints.
 * These are plain JUnit tests on XAxis, YAxis and FiNCYAxisValueFormatter, with no Android
 * runtime.
 */
package jp.co.lanvonor.fincapp.ui.chart.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import jp.co.lanvonor.fincapp.ui.chart.formatter.FiNCYAxisValueFormatter;

import org.junit.Test;

/** Step graph labels fall on round values: every hour mark of the day, every goal step. */
public class AxisLabelsTest {

    @Test
    public void dailyAxisHasEachSixHourMark() {
        XAxis axis = new XAxis();
        axis.setLabelCount(25, false);
        // The range runs from -3 to 27, wider than a day, so the test checks only that each
        // six-hour mark from 0 to 24 is among the values.
        List<Float> values = axis.computeLabelValues(-3f, 27f);
        for (float hour : new float[]{0f, 6f, 12f, 18f, 24f}) {
            assertTrue("missing " + hour, values.contains(hour));
        }
    }

    @Test
    public void stepAxisStepsByAQuarterOfItsTopAndLabelsHalves() {
        YAxis axis = new YAxis();
        axis.setGranularity(3000f);
        axis.setLabelCount(5, false);
        // With granularity 3000 and 5 labels, the step over 0 to 12000 is 12000 / 4 = 3000, and
        // the -50 bottom adds no negative label.
        assertEquals(Arrays.asList(0f, 3000f, 6000f, 9000f, 12000f), axis.computeLabelValues(-50f, 12000f));

        // Built with 6000, the formatter prints 6000 with a thousands separator and returns an
        // empty string for 3000 and -50.
        FiNCYAxisValueFormatter formatter = new FiNCYAxisValueFormatter(6000f);
        assertEquals("6,000", formatter.getFormattedValue(6000f, axis));
        assertEquals("", formatter.getFormattedValue(3000f, axis));
        assertEquals("", formatter.getFormattedValue(-50f, axis));
    }

    @Test
    public void smallFractionalAxisStepsByATenth() {
        YAxis axis = new YAxis();
        axis.setLabelCount(5, false);
        // Five labels over 0 to 0.4 step by 0.4 / 4 = 0.1.
        List<Float> values = axis.computeLabelValues(0f, 0.4f);
        assertEquals(5, values.size());
        for (int i = 0; i < 5; i++) {
            // The tolerance is needed because i / 10f is not exact in float.
            assertEquals(i / 10f, values.get(i), 1e-4f);
        }
    }
}
