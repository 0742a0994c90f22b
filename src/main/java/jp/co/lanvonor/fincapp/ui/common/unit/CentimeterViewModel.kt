/*
 * Describes a centimetre height picker. The whole part runs 100 to 250 and one decimal digit runs
 * 0 to 9, with a default of 158.0. The first unit is empty and the second is the centimetre
 * string, so combined labels show only centimetres.
 */
package jp.co.lanvonor.fincapp.ui.common.unit

import android.content.Context
import jp.co.fincapp.R

/**
 * 「１２９.４ｃｍ」という表記に対応
 */
class CentimeterViewModel(
    private val context: Context,
    first: Int,
    second: Int
) :
    HeightUnitViewInterface(first, second) {
    override fun getFirstUnit(context: Context): String {
        return ""
    }

    override fun getSecondUnit(context: Context): String {
        return context.getString(R.string.centimeter)
    }

    override fun getShownData(context: Context): String {
        // For first 129 and second 4, this gives "129.4", then a space, then the centimetre
        // string.
        return "$first" + "." + "$second ${getSecondUnit(context)}"
    }

    override fun getFirstDefaultValue(): Int {
        return DEFAULT_FIRST_VALUE
    }

    override fun getFirstMaxValue(context: Context): Int {
        // These bounds are read by HeightViewModel for its picker range and for getMinShownData
        // and getMaxShownData.
        return 250
    }

    override fun getFirstMinValue(context: Context): Int {
        return 100
    }

    override fun getSecondDefaultValue(): Int {
        return DEFAULT_SECOND_VALUE
    }

    override fun getSecondMaxValue(context: Context): Int {
        return 9
    }

    override fun getSecondMinValue(context: Context): Int {
        return 0
    }

    companion object {
        val DEFAULT_FIRST_VALUE = 158
        val DEFAULT_SECOND_VALUE = 0
    }
}
