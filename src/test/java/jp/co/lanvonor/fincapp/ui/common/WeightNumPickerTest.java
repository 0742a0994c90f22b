/*
 * Checks that WeightNumPicker, once given a default of 64.96 and clicked, opens a dialog whose
 * whole-number and decimal pickers start at 65 and 0.
 */
package jp.co.lanvonor.fincapp.ui.common;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.app.Dialog;
import android.view.ContextThemeWrapper;
import android.widget.NumberPicker;

import jp.co.fincapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The weight picker opens on its default value, rounded to tenths. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WeightNumPickerTest {
    @Test
    public void defaultJustBelowTheNextKiloOpensOnThatKilo() {
        WeightNumPicker picker = new WeightNumPicker(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), R.style.Theme_AppCompat_Light), null);
        // 64.96 rounds to 65.0 at tenths, so the carry must reach the whole part; splitting by
        // truncation would give 64 and 9 instead.
        picker.setDefaultValue(64.96f);
        picker.performClick();
        // The picker's click shows the dialog, which ShadowDialog then returns as the latest
        // dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(65, ((NumberPicker) dialog.findViewById(R.id.whole_number)).getValue());
        assertEquals(0, ((NumberPicker) dialog.findViewById(R.id.decimal_number)).getValue());
    }
}
