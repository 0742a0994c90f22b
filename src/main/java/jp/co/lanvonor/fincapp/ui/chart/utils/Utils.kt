/*
 * Returns the device's API level, callable statically from Java.
 */
package jp.co.lanvonor.fincapp.ui.chart.utils

import android.os.Build

object Utils {
    @JvmStatic
    fun getSDKInt(): Int = Build.VERSION.SDK_INT
}
