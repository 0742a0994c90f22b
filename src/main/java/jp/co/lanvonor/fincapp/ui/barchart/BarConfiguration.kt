/*
 * Bar width and top corner radius are in dp, and the start and end gradient colours are ARGB ints.
 */
package jp.co.lanvonor.fincapp.ui.barchart

import android.graphics.Color

import androidx.annotation.ColorInt

data class BarConfiguration(
    val width: Int = 16,
    @ColorInt val startColor: Int = Color.parseColor("#ffb99a"),
    @ColorInt val endColor: Int = Color.parseColor("#ff7b8c"),
    val topRadiusDp: Int = 0
)
