/*
 * Screen measurement helpers that read metrics, size and the status bar offset from an Activity's
 * window. The dp conversion goes through the metrics lookup, so it also rejects non-Activity
 * contexts.
 */
package jp.co.lanvonor.fincapp.utils

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.util.DisplayMetrics

object DisplayUtils {
    /**
     * 画面情報を取得する
     */
    fun getDisplayMetrics(context: Context): DisplayMetrics {
        // The window manager is read from the Activity, so any other context type throws here.
        if (context !is Activity) throw IllegalArgumentException("Application Context is not allowed.")
        val displayMetrics = DisplayMetrics()
        context.windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics
    }

    /**
     * dpをpxに変換する
     * @param dpValue 変換前のdp
     * @return 変換後のpx
     */
    fun convertDpToPx(context: Context, dpValue: Int): Int {
        val metrics = getDisplayMetrics(context)
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28 px.
        return (dpValue * metrics.density + 0.5).toInt()
    }

    fun getDisplaySize(activity: Activity): Point {
        val size = Point()
        activity.windowManager.defaultDisplay.getSize(size)
        return size
    }

    fun getStatusBarHeight(activity: Activity): Int {
        val rect = Rect()
        val window = activity.window
        window.decorView.getWindowVisibleDisplayFrame(rect)
        // The visible frame starts below the status bar, so its top offset is taken as the bar's
        // height.
        return rect.top
    }
}
