package jp.co.lanvonor.fincapp.ui.common.unit

import android.content.Context

/**
 * 身長を2つの数値（cm の整数部と小数第1位、または feet と inch）で表示・入力する
 */
abstract class HeightUnitViewInterface(var first: Int, var second: Int) {

    abstract fun getFirstUnit(context: Context): String

    abstract fun getSecondUnit(context: Context): String

    abstract fun getShownData(context: Context): String

    abstract fun getFirstDefaultValue(): Int

    abstract fun getFirstMaxValue(context: Context): Int

    abstract fun getFirstMinValue(context: Context): Int

    abstract fun getSecondDefaultValue(): Int

    abstract fun getSecondMaxValue(context: Context): Int

    abstract fun getSecondMinValue(context: Context): Int
}
