/*
 * Draws each text item of a snap frame design onto a Canvas and skips every other item type. For a
 * text item, a Paint is built from its size, color, font, style, alignment and shadow. The
 * baseline is then shifted by the measured text height according to the vertical alignment, and
 * the text is drawn, rotated about the item's anchor when the item has a rotation.
 */
package jp.co.lanvonor.fincapp.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface

import androidx.core.graphics.ColorUtils

import jp.co.lanvonor.fincapp.domain.model.snap.HorizontalTextAlignment
import jp.co.lanvonor.fincapp.domain.model.snap.SnapFrameDesignItem
import jp.co.lanvonor.fincapp.domain.model.snap.TextFrameDesignItem
import jp.co.lanvonor.fincapp.domain.model.snap.VerticalTextAlignment

fun Canvas.applyDesign(context: Context, design: List<SnapFrameDesignItem>) {
    // Items are drawn in list order, so later items paint over earlier ones.
    design.forEach { item ->
        applyFrameDesign(this, context, item)
    }
}

private fun applyFrameDesign(canvas: Canvas, context: Context, item: SnapFrameDesignItem) {
    if (item is TextFrameDesignItem) {
        applyTextDesign(canvas, context, item)
    }
}

private fun applyTextDesign(canvas: Canvas, context: Context, item: TextFrameDesignItem) {
    val paint = getTextPaint(canvas, context, item)
    val bounds = Rect()
    paint.getTextBounds(item.text, 0, item.text.length, bounds)
    // drawText treats y as the baseline, so the shift uses the height of the text bounds. With top
    // -30 and bottom 8, the height 38 gives TOP +38, CENTER +19 and BOTTOM -9, since integer
    // division truncates toward zero.
    var bias: Int = bounds.bottom - bounds.top
    when (item.verticalAlign) {
        VerticalTextAlignment.CENTER -> bias /= 2
        VerticalTextAlignment.BOTTOM -> bias = -bias / 4
        VerticalTextAlignment.TOP -> Unit // ignore
    }
    val x = item.x
    val y = item.y + bias
    if (item.rotation != 0) {
        // save and restore keep the rotation from affecting items drawn later on the same canvas.
        // The pivot is the unshifted anchor.
        canvas.save()
        canvas.rotate(item.rotation.toFloat(), item.x, item.y)
        canvas.drawText(item.text, x, y, paint)
        canvas.restore()
    } else {
        canvas.drawText(item.text, x, y, paint)
    }
}

private fun getTextPaint(canvas: Canvas, context: Context, item: TextFrameDesignItem): Paint {
    //paint style
    val paint = Paint().apply {
        isAntiAlias = true
        textSize = item.textSize.toFloat()
        // Colors work with or without a leading #, e.g. FF0000 and #FF0000 give the same red. An
        // unparsable string makes parseColor throw.
        color = if (item.color.contains("#")) {
            Color.parseColor(item.color)
        } else {
            Color.parseColor("#${item.color}")
        }
        // A missing font leaves the default typeface, which the style below then derives from.
        context.getFont(item.font)?.let { typeface = it }
        val style = item.textStyle
        typeface = when (style) {
            "bold" -> Typeface.create(typeface, Typeface.BOLD)
            "italic" -> Typeface.create(typeface, Typeface.ITALIC)
            "bold-italic" -> Typeface.create(typeface, Typeface.BOLD_ITALIC)
            else -> typeface
        }
    }

    //text position
    paint.textAlign = when (item.horizontalAlign) {
        HorizontalTextAlignment.LEFT -> Paint.Align.LEFT
        HorizontalTextAlignment.CENTER -> Paint.Align.CENTER
        HorizontalTextAlignment.RIGHT -> Paint.Align.RIGHT
    }

    //shadow
    item.shadowColor?.let {
        var shadowColor = if (it.contains("#")) {
            Color.parseColor(it)
        } else {
            Color.parseColor("#$it")
        }
        // shadowAlpha is a 0 to 1 fraction, e.g. 0.5 becomes alpha 127. The shadow has no offset,
        // so it surrounds the glyphs evenly.
        shadowColor = ColorUtils.setAlphaComponent(shadowColor, (item.shadowAlpha * 255).toInt())
        paint.setShadowLayer(item.shadowLength, 0f, 0f, shadowColor)
    }

    return paint
}
