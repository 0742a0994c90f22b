/*
 * Wraps a value for display with no unit label, rounded through Accuracy at the FIRST setting. The
 * value is 0.0 when omitted.
 */
package jp.co.lanvonor.fincapp.ui.common.unit

import android.content.Context
import jp.co.lanvonor.fincapp.domain.model.common.math.Accuracy

class SubFatViewModel(private val value : Double = 0.0) : UnitViewInterface {

    override fun getDataValue(): Double {
        return Accuracy.calculate(value, Accuracy.FIRST)
    }

    override fun getUnit(context: Context): String {
        return ""
    }
}
