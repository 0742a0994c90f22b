/*
 * Each object decides what the clearing paint erases from the grey overlay: nothing, the whole
 * canvas, or only the listed rects.
 */
package jp.co.lanvonor.fincapp.ui.common

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect

/**
 * MaskView の灰色のオーバーレイのうち、透過させる範囲。paint は消去用（CLEAR）
 */
sealed class Mask {

    abstract fun onDraw(canvas: Canvas, paint: Paint)

    /** 全体を覆う */
    object All : Mask() {
        // Draws nothing, so the overlay stays whole.
        override fun onDraw(canvas: Canvas, paint: Paint) {}
    }

    /** 全体を透過する */
    object Transparent : Mask() {
        override fun onDraw(canvas: Canvas, paint: Paint) {
            canvas.drawRect(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), paint)
        }
    }

    /** rects の範囲だけ透過する */
    data class WithClip(val rects: List<Rect>) : Mask() {
        override fun onDraw(canvas: Canvas, paint: Paint) {
            // An empty list clears nothing.
            rects.forEach { canvas.drawRect(it, paint) }
        }
    }
}
