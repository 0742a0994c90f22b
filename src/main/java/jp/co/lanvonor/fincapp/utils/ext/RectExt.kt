/*
 * Helpers that turn Compose bounds into android Rects and shift them into content-view
 * coordinates.
 */
package jp.co.lanvonor.fincapp.utils.ext

import android.app.Activity
import android.graphics.Rect
import android.view.View
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow

/**
 * ウィンドウ座標での表示範囲
 */
fun LayoutCoordinates.toRect(): Rect = boundsInWindow().toAndroidRect()

@JvmName("toRectOrNull")
fun LayoutCoordinates?.toRect(): Rect? = this?.toRect()

/**
 * ウィンドウ座標の範囲を、ツールバーやステータスバーの下から始まるコンテンツ領域の座標に直す
 */
fun Rect.adjustForToolbar(activity: Activity): Rect {
    val location = IntArray(2)
    activity.findViewById<View>(android.R.id.content)?.getLocationInWindow(location)
    // Offsets a copy, so the receiver stays unchanged. Example: with the content view at window
    // (0, 80), a top of 200 becomes 120.
    return Rect(this).apply { offset(-location[0], -location[1]) }
}
