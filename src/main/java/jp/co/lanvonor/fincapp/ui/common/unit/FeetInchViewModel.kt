/*
 * Describes a feet-and-inches height picker. Feet run 3 to 8 and inches run 0 to 11, with a
 * default of 5 ft 5 in. Both unit labels are localized strings, and each number is placed before
 * its unit.
 */
package jp.co.lanvonor.fincapp.ui.common.unit

import android.content.Context
import jp.co.fincapp.R

class FeetInchViewModel(private val context: Context, first: Int, second: Int) :
    HeightUnitViewInterface(first, second) {


    override fun getFirstUnit(context: Context): String {
        return context.getString(R.string.feet)
    }

    override fun getSecondUnit(context: Context): String {
        return context.getString(R.string.inches)
    }

    override fun getShownData(context: Context): String {
        // For first 5 and second 11, this gives "5", the feet string, "11" and the inches string,
        // separated by single spaces.
        return "$first ${getFirstUnit(context)} $second ${getSecondUnit(context)}"
    }

    override fun getFirstDefaultValue(): Int {
        return DEFAULT_FIRST_VALUE
    }

    override fun getFirstMaxValue(context: Context): Int {
        return 8
    }

    override fun getFirstMinValue(context: Context): Int {
        return 3
    }

    override fun getSecondDefaultValue(): Int {
        return DEFAULT_SECOND_VALUE
    }

    override fun getSecondMaxValue(context: Context): Int {
        // The limit is 11 because a rounded 12 inches is carried into one more foot by
        // HeightViewModel.create.
        return 11
    }

    override fun getSecondMinValue(context: Context): Int {
        return 0
    }

    companion object {
        val DEFAULT_FIRST_VALUE = 5
        val DEFAULT_SECOND_VALUE = 5
    }
}
