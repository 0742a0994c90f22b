/*
 * Wraps a value for display with no unit label. It is rounded through Accuracy at the DEFAULT
 * setting rather than FIRST.
 */
package jp.co.lanvonor.fincapp.ui.common.unit

import android.content.Context
import jp.co.lanvonor.fincapp.domain.model.common.math.Accuracy

class FincSmartScaleVisceralFatViewModel(private val value: Double) : UnitViewInterface {

    override fun getDataValue(): Double {
        return Accuracy.calculate(value, Accuracy.DEFAULT)
    }

    override fun getUnit(context: Context): String {
        return ""
    }
}
