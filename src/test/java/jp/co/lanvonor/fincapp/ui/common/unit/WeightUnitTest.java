/*
 * Checks WeightViewModel against the application context. A given weight is rounded to one decimal
 * place and shown with the kilogram unit, while a model built without a weight takes its value
 * from the default_weight_kilogram integer resource.
 */
package jp.co.lanvonor.fincapp.ui.common.unit;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The Japanese release shows weights in kilograms, to one decimal place. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WeightUnitTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void weightIsRoundedToTenthsInKilograms() {
        // 65.37 rounds to 65.4, and getShownData joins that value, a space and the unit.
        WeightViewModel weight = new WeightViewModel(context, 65.37);
        // The 1e-9 tolerance allows for binary rounding in the double result.
        assertEquals(65.4, weight.getDataValue(), 1e-9);
        assertEquals("kg", weight.getUnit(context));
        assertEquals("65.4 kg", weight.getShownData(context));
    }

    @Test
    public void noWeightFallsBackToTheUnitsDefault() {
        WeightViewModel weight = new WeightViewModel(context);
        assertEquals(context.getResources().getInteger(jp.co.fincapp.R.integer.default_weight_kilogram),
                weight.getDataValue(), 1e-9);
    }
}
