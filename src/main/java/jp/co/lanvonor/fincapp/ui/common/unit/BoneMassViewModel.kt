/*
 * Wraps a mass value for display and picks its unit by region. At construction, isJapan() selects
 * Kilogram, and any other region gets Pounds. That object is used only to choose the label string.
 */
package jp.co.lanvonor.fincapp.ui.common.unit

import android.content.Context
import com.lanvonor.domain.common.model.unit.Kilogram
import com.lanvonor.domain.common.model.unit.SiBaseUnitConvertInterface
import jp.co.lanvonor.fincapp.domain.model.common.math.Accuracy
import jp.co.lanvonor.fincapp.domain.model.common.unit.Pounds
import jp.co.lanvonor.fincapp.utils.config.isJapan
import jp.co.fincapp.R

class BoneMassViewModel(private val value: Double) : UnitViewInterface {
    /**
     * This is fixed when the object is built, so a later region change does not alter the label.
     */
    private val siConvertEnableValue: SiBaseUnitConvertInterface = if (isJapan()) {
        Kilogram(value)
    } else {
        Pounds(value)
    }

    /**
     * Returns the raw constructor value rounded at the FIRST setting, with no unit conversion, so
     * the caller must pass a number already in the region's unit.
     */
    override fun getDataValue(): Double {
        return Accuracy.calculate(value, Accuracy.FIRST)
    }

    /**
     * The else branch runs only if the field holds some other SiBaseUnitConvertInterface type, and
     * it throws AssertionError.
     */
    override fun getUnit(context: Context): String {
        return when (siConvertEnableValue) {
            is Pounds -> context.getString(R.string.pounds)
            is Kilogram -> context.getString(R.string.kilogram)
            else -> throw AssertionError("$siConvertEnableValue cannot be null")
        }
    }
}
