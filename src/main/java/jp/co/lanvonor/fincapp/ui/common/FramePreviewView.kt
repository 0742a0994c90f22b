/*
 * Draws a frame design over the ImageView's content, scaling each text item from the size its
 * frame was designed for to this view's measured width. frameDesign holds the source items, and
 * mapToPreview derives previewFrameDesign from it. onDraw paints the result with applyDesign after
 * the image itself.
 */
package jp.co.lanvonor.fincapp.ui.common

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.ImageView

import jp.co.lanvonor.fincapp.domain.model.snap.SnapFrameDesignItem
import jp.co.lanvonor.fincapp.domain.model.snap.TextFrameDesignItem
import jp.co.lanvonor.fincapp.utils.applyDesign

class FramePreviewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ImageView(context, attrs, defStyleAttr) {
    /**
     * Setting this rebuilds the scaled copy for the measured width and redraws; onMeasure rebuilds
     * it again when the view is measured.
     */
    var frameDesign: List<SnapFrameDesignItem>? = null
        set(value) {
            field = value
            mapToPreview()
            invalidate()
        }
    /**
     * Overwritten by every mapToPreview call, so a value assigned directly lasts only until the
     * next measure or frameDesign change.
     */
    var previewFrameDesign: List<TextFrameDesignItem>? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mapToPreview()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        previewFrameDesign?.let { canvas.applyDesign(context, it) }
    }

    private fun mapToPreview() {
        previewFrameDesign = frameDesign?.map {
            when (it) {
                is TextFrameDesignItem -> {
                    // For example, with frameSize 1080 and width 540 the factor is 0.5, so x 200
                    // becomes 100 and textSize 48 becomes 24. Before the first measure the width
                    // is 0, which scales everything to 0.
                    val factor = measuredWidth.toFloat() / it.frameSize
                    it.copy(
                        x = it.x * factor,
                        y = it.y * factor,
                        textSize = Math.round(it.textSize * factor)
                    )
                }
            }
        }
    }
}
