/*
 * Holds a body weight and reports it in a unit picked by region: pounds outside Japan, kilograms
 * in Japan. Each unit-dependent member re-runs that check through siConvertEnableValue and
 * branches on the resulting type, so labels, defaults and limits follow the region while value
 * itself is never converted. The -1.0 sentinel is replaced by the unit's resource default during
 * construction.
 */
package jp.co.lanvonor.fincapp.ui.common.unit

import android.content.Context
import com.lanvonor.domain.common.model.unit.Kilogram
import com.lanvonor.domain.common.model.unit.SiBaseUnitConvertInterface
import jp.co.lanvonor.fincapp.domain.model.common.math.Accuracy
import jp.co.lanvonor.fincapp.domain.model.common.unit.Pounds
import jp.co.lanvonor.fincapp.utils.config.isJapan
import jp.co.fincapp.R

class WeightViewModel @JvmOverloads constructor(private val context: Context, value: Double = NO_WEIGHT) : UnitViewInterface {
    companion object {
        private const val NO_WEIGHT = -1.0
    }

    var value: Double = value

    /**
     * Builds a new wrapper on every read, so it always reflects the current value and region.
     */
    val siConvertEnableValue: SiBaseUnitConvertInterface
        get() = if (!isJapan()) Pounds(value) else Kilogram(value)

    override fun getDataValue(): Double =
        Accuracy.calculate(value, Accuracy.FIRST)

    private val defaultValue: Double
        get() = when (siConvertEnableValue) {
            is Pounds -> context.resources.getInteger(R.integer.default_weight_pounds).toDouble()
            is Kilogram -> context.resources.getInteger(R.integer.default_weight_kilogram).toDouble()
            else -> throw AssertionError("$siConvertEnableValue cannot be null")
        }

    /**
     * Only exactly -1.0 is replaced: in Japan, WeightViewModel(ctx) takes default_weight_kilogram,
     * while 0.0 or -2.0 are kept as given.
     */
    init {
        // NO_WEIGHT のときは単位ごとの既定値を使う
        this.value = if (value == NO_WEIGHT) {
            this.defaultValue
        } else {
            value
        }
    }

    fun getShownData(context: Context): String {
        // dataValue reads getDataValue(), so the text is the Accuracy-processed value, a space,
        // then the unit label from getUnit.
        return dataValue.toString() + " " + getUnit(context)
    }

    override fun getUnit(context: Context): String {
        // The else branch is not reached, as siConvertEnableValue only yields Pounds or Kilogram.
        return when (siConvertEnableValue) {
            is Pounds -> context.getString(R.string.pounds)
            is Kilogram -> context.getString(R.string.kilogram)
            else -> throw AssertionError("$siConvertEnableValue cannot be null")
        }
    }


    /**
     * Reads the limit through the context passed in, not the constructor's; getMaxValue does the
     * same for the upper limit.
     */
    fun getMinValue(context: Context): Double {
        return when (siConvertEnableValue) {
            is Pounds -> context.resources.getInteger(R.integer.limit_min_pounds).toDouble()
            is Kilogram -> context.resources.getInteger(R.integer.limit_min_kilogram).toDouble()
            else -> throw AssertionError("$siConvertEnableValue cannot be null")
        }
    }

    fun getMaxValue(context: Context): Double {
        return when (siConvertEnableValue) {
            is Pounds -> context.resources.getInteger(R.integer.limit_max_pounds).toDouble()
            is Kilogram -> context.resources.getInteger(R.integer.limit_max_kilogram).toDouble()
            else -> throw AssertionError("$siConvertEnableValue cannot be null")
        }
    }
}
