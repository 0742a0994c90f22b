/*
 * Holds a height as two numbers, delegates picker details to a region-specific description, and
 * converts between the pair and a Centimeter value. At construction, isJapan() selects
 * CentimeterViewModel (whole cm plus tenths) or FeetInchViewModel (feet plus inches). That object
 * then supplies ranges, defaults, labels and display text. setValues keeps both number pairs in
 * step. getSiConvertEnableValue turns the pair into centimetres, and create(context, height) does
 * the reverse. A pair of -1.0 and -1.0 means no input, and the picker defaults are used in that
 * case.
 */
package jp.co.lanvonor.fincapp.ui.common.unit

import android.content.Context
import jp.co.lanvonor.fincapp.domain.model.common.math.Accuracy
import jp.co.lanvonor.fincapp.domain.model.common.unit.Centimeter
import jp.co.lanvonor.fincapp.domain.model.common.unit.Feet
import jp.co.lanvonor.fincapp.domain.model.common.unit.Inch
import jp.co.lanvonor.fincapp.domain.model.common.unit.NonSiUnit
import jp.co.lanvonor.fincapp.domain.model.common.unit.SiPrefixUnit
import jp.co.lanvonor.fincapp.utils.config.isJapan
import kotlin.math.floor

/**
 * 入力された身長をcmに変換したりするときに使用
 */
class HeightViewModel(
    private val context: Context,
    firstValue: Double = NO_FIRST_VALUE,
    secondValue: Double = NO_SECOND_VALUE
) {
    /**
     * Keeps the full Double. The picker only receives a truncated Int, so fractions survive only
     * here.
     */
    var firstValue: Double = firstValue
        private set
    var secondValue: Double = secondValue
        private set
    /**
     * Chosen once at construction. toInt() truncates, so the no-input marker -1.0 reaches the
     * picker as -1.
     */
    var height: HeightUnitViewInterface = if (!isJapan()) {
        FeetInchViewModel(context, firstValue.toInt(), secondValue.toInt())
    } else {
        CentimeterViewModel(context, firstValue.toInt(), secondValue.toInt())
    }
        private set

    fun getSiConvertEnableValue(): Centimeter {
        val siValue = if (isJapan()) {
            if (hasNoUserInputValue()) {
                // With no input, the picker defaults are used. In Japan, 158 + 0/10 gives 158.0 cm
                // before rounding at the SECOND setting.
                Centimeter(Accuracy.calculate((getDefaultIntegerValue() + (getDefaultDecimalValue()).toFloat() / 10).toDouble(), Accuracy.SECOND))
            } else {
                // For 170.0 and 5.0, this gives 170 + 0.5 = 170.5 cm. secondValue / 10f is Float
                // arithmetic widened into the Double sum.
                Centimeter(Accuracy.calculate(firstValue + secondValue / 10f, Accuracy.SECOND))
            }
        } else {
            var feetSiValue: NonSiUnit = Feet(getDefaultIntegerValue().toDouble())
            var inchSiValue: NonSiUnit = Inch(getDefaultDecimalValue().toDouble())
            if (!hasNoUserInputValue()) {
                feetSiValue = Feet(firstValue)
                inchSiValue = Inch(secondValue)
            }

            // Feet and inches are each converted to the SI base unit and summed, then divided by
            // the centimetre ratio.
            val heightInSiUnit = feetSiValue.toSiBaseUnit().value + inchSiValue.toSiBaseUnit().value
            val heightInCentimeter = heightInSiUnit / SiPrefixUnit.Symbol.CENTIMETER.ratio

            Centimeter(Accuracy.calculate(heightInCentimeter, Accuracy.SECOND))
        }
        return siValue
    }

    fun setValues(firstValue: Double, secondValue: Double) {
        this.firstValue = firstValue
        this.secondValue = secondValue
        // Truncated for the picker, so 5.9 becomes 5 there while firstValue keeps 5.9.
        height.first = firstValue.toInt()
        height.second = secondValue.toInt()
    }

    fun getCombinedUnit(): String {
        // In Japan, both the first unit and the space are empty, so only the centimetre string
        // remains. Elsewhere, the result is the feet and inches strings joined by one space.
        return height.getFirstUnit(context) + getCharSpace() + height.getSecondUnit(context)
    }

    private fun getDefaultIntegerValue(): Int {
        return height.getFirstDefaultValue()
    }

    private fun getDefaultDecimalValue(): Int {
        return height.getSecondDefaultValue()
    }

    fun getShownData(context: Context): String {
        return height.getShownData(context)
    }

    fun getIntegerMinValue(context: Context): Int {
        return height.getFirstMinValue(context)
    }

    fun getIntegerMaxValue(context: Context): Int {
        return height.getFirstMaxValue(context)
    }

    fun getDecimalMinValue(context: Context): Int {
        return height.getSecondMinValue(context)
    }

    fun getDecimalMaxValue(context: Context): Int {
        return height.getSecondMaxValue(context)
    }

    fun getMinShownData(context: Context): String {
        return with(height) {
            // In Japan, this builds "100.0" followed by the centimetre string. Elsewhere, it
            // builds "3", the feet string, "0" and the inches string, separated by spaces.
            getFirstMinValue(context).toString() + getCharSpace() + getFirstUnit(context) + getCharSpace() +
                    getCharPeriodOrEmpty() + getSecondMinValue(context) + getCharSpace() +
                    getSecondUnit(context)
        }
    }

    fun getMaxShownData(context: Context): String {
        return with(height) {
            getFirstMaxValue(context).toString() + getCharSpace() + getFirstUnit(context) + getCharSpace() +
                    getCharPeriodOrEmpty() + getSecondMaxValue(context) + getCharSpace() +
                    getSecondUnit(context)
        }
    }

    private fun getCharSpace(): String {
        return if (!isJapan()) " " else ""
    }

    private fun getCharPeriodOrEmpty(): String {
        return if (!isJapan()) "" else "."
    }

    fun hasNoUserInputValue(): Boolean {
        // Both values must equal -1.0 exactly. If only one of them does, the pair counts as
        // entered input.
        return (firstValue == NO_FIRST_VALUE && secondValue == NO_SECOND_VALUE)
    }

    fun isEmptyHeight(): Boolean {
        // This differs from hasNoUserInputValue: it is true only when both values are zero.
        return firstValue.toFloat() == 0f && secondValue.toFloat() == 0f
    }

    companion object {

        private const val NO_FIRST_VALUE = -1.0
        private const val NO_SECOND_VALUE = -1.0
        /**
         * Starts from the region picker's defaults, so hasNoUserInputValue is false from the
         * start.
         */
        fun create(context: Context): HeightViewModel {
            return if (!isJapan()) {
                HeightViewModel(context, FeetInchViewModel.DEFAULT_FIRST_VALUE.toDouble(), FeetInchViewModel.DEFAULT_SECOND_VALUE.toDouble())
            } else {
                HeightViewModel(context, CentimeterViewModel.DEFAULT_FIRST_VALUE.toDouble(), CentimeterViewModel.DEFAULT_SECOND_VALUE.toDouble())
            }
        }

        fun create(context: Context, height: Centimeter): HeightViewModel {
            // With d as this decimal, Japan gives floor(h·d/10) as the whole part and round(h·d
            // mod 10) as the digit for h centimetres.
            val maxSecondValue = (if (!isJapan()) Accuracy.DEFAULT else Accuracy.FIRST).decimal
            val format = if (!isJapan()) {
                1
            } else {
                10
            }
            // This is the upper bound of the second part: 12 inches per foot, or 10 digits per
            // centimetre.
            val localMaxInch = if (!isJapan()) {
                12
            } else {
                10
            }
            val toFeetConvertingRate = if (!isJapan()) {
                NonSiUnit.Symbol.FEET.ratio
            } else {
                SiPrefixUnit.Symbol.CENTIMETER.ratio
            }
            val toInchConvertingRate = if (!isJapan()) {
                NonSiUnit.Symbol.INCH.ratio
            } else {
                SiPrefixUnit.Symbol.CENTIMETER.ratio
            }

            // floor drops the remainder here, so the remainder is carried only by decimalPart.
            val integerPart =
                floor(((height.toSiBaseUnit().value / toFeetConvertingRate) * maxSecondValue.toDouble() / format)).toInt()

            // The modulo runs before Math.round, so a remainder of 11.6 rounds to 12 and needs the
            // carry below.
            val decimalPart =
                Math.round(
                    (height.toSiBaseUnit().value / toInchConvertingRate) * maxSecondValue.toDouble() % localMaxInch
                ).toInt()

            // Carry into the integer part when the rounded decimal part reaches its upper bound
            val (valueInteger, valueDecimal) = if (decimalPart >= localMaxInch) {
                // For example, 5 ft with a rounded 12 in becomes 6 ft 0 in.
                Pair(integerPart + 1, 0)
            } else {
                Pair(integerPart, decimalPart)
            }
            return HeightViewModel(context, valueInteger.toDouble(), valueDecimal.toDouble())
        }
    }
}
