package jp.co.lanvonor.fincapp.utils

import android.content.Context
import android.graphics.Typeface
import android.util.DisplayMetrics

import timber.log.Timber

/**
 * createFromAsset throws when the asset is missing. That case is logged and returns null.
 */
fun Context.getFont(font: String): Typeface? {
    return try {
        Typeface.createFromAsset(assets, "fonts/$font")
    } catch (e: RuntimeException) {
        Timber.e(e)
        null
    }
}

fun Context.dpToPx(dp: Int): Int {
    // This uses the logical density, not the physical xdpi. Example: densityDpi 320 gives 2x, so 10 dp
    // becomes 20 px.
    return Math.round(dp * (resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT))
}

fun Context.spToPx(sp: Float): Float {
    val scaledDensity = resources.displayMetrics.scaledDensity
    // The added 0.5 rounds to the nearest value when callers truncate to Int.
    return sp * scaledDensity + 0.5f
}
