/*
 * Converts a server detail frame into the app's DetailFrame for drawing. Each text message becomes
 * a TextFrameDesignItem whose anchor point comes from its alignment string and the original image
 * size, and the frame's hashtags are reduced to their tag strings. A missing width, height or id
 * throws, while missing messages give an empty design list.
 */
package jp.co.lanvonor.fincapp.domain.network

import com.lanvonor.domain.common.model.FincHashTag
import io.reactivex.functions.Function
import jp.co.lanvonor.fincapp.domain.model.snap.DetailFrame
import jp.co.lanvonor.fincapp.domain.model.snap.HorizontalTextAlignment
import jp.co.lanvonor.fincapp.domain.model.snap.TextFrameDesignItem
import jp.co.lanvonor.fincapp.domain.model.snap.VerticalTextAlignment

class SnapFrameMapper : Function<com.lanvonor.domain.common.model.FincDetailFrame, DetailFrame> {
    override fun apply(detailFrame: com.lanvonor.domain.common.model.FincDetailFrame): DetailFrame {

        val url = detailFrame.image.originalImage.url
        // Width and height are required, and !! throws if either is null.
        val originWidth = detailFrame.image.originalImage.width!!
        val originHeight = detailFrame.image.originalImage.height!!
        // 概算値として検出した枠幅に対する 5% の数値でTopとLeftのマージンをとる
        val permissionMargin = Math.round(originWidth * 0.05f)

        val textList = detailFrame.detail?.messages?.map {
            // The alignment is expected as vertical_horizontal, e.g. "bottom_right". Any string
            // that does not split into exactly two parts falls back to TOP and LEFT, and an
            // unknown part falls back on its own axis.
            val textAlignment = it.alignment.split("_")

            val verticalTextAlignment = if (textAlignment.size == 2) {
                when (textAlignment[0]) {
                    "top" -> VerticalTextAlignment.TOP
                    "center" -> VerticalTextAlignment.CENTER
                    "bottom" -> VerticalTextAlignment.BOTTOM
                    else -> VerticalTextAlignment.TOP
                }
            } else {
                VerticalTextAlignment.TOP
            }

            val horizontalTextAlignment = if (textAlignment.size == 2) {
                when (textAlignment[1]) {
                    "center" -> HorizontalTextAlignment.CENTER
                    "left" -> HorizontalTextAlignment.LEFT
                    "right" -> HorizontalTextAlignment.RIGHT
                    else -> HorizontalTextAlignment.LEFT
                }
            } else {
                HorizontalTextAlignment.LEFT
            }

            // nullの場合、現状暫定的に一番左上の座標へ
            // TODO Webから指定なしの場合なにがくるか要確認
            val xPosition = when (horizontalTextAlignment) {
                // For a 1000 x 800 image, LEFT gives x 50, CENTER gives 500 and RIGHT gives 950.
                // BOTTOM likewise gives y 800 - 50 = 750.
                HorizontalTextAlignment.LEFT -> permissionMargin
                HorizontalTextAlignment.CENTER -> originWidth / 2
                HorizontalTextAlignment.RIGHT -> originWidth - permissionMargin
            }

            val yPosition = when (verticalTextAlignment) {
                VerticalTextAlignment.TOP -> permissionMargin
                VerticalTextAlignment.CENTER -> originHeight / 2
                VerticalTextAlignment.BOTTOM -> originHeight - permissionMargin
            }

            val drawX = xPosition.toFloat()
            val drawY = yPosition.toFloat()
            val fontColor = it.color
            val maxLineWidth = originWidth
            val framePosition = detailFrame.frameType
            // toInt truncates before tripling, so a size of 12.7 gives 36.
            val fontSize = it.size.toInt() * 3 // Originalの3倍で描画
            val fontStyle = "normal"
            val shadowColor = it.shadowColor
            val shadowWidth = it.shadowLength?.toFloat() ?: 1F
            val shadowAlpha = it.shadowAlpha?.toFloat() ?: 0F
            val text = it.text

            // Every item gets the full image width as its maximum line width and the frame's
            // frameType, so all messages of one frame share these values.
            TextFrameDesignItem(
                drawX,
                drawY,
                maxLineWidth,
                fontColor,
                framePosition,
                0,
                "default.ttf",
                fontSize,
                fontStyle,
                horizontalTextAlignment,
                verticalTextAlignment,
                shadowColor,
                shadowWidth,
                shadowAlpha,
                text
            )
        }

        val tags = detailFrame.hashtags.map {
            FincHashTag(it.tag, it.count.toInt())
        }

        // mapNotNull drops hashtags without a tag string, and the converted counts are not carried
        // into DetailFrame.
        return DetailFrame(
            id = detailFrame.id!!,
            imageUrl = url,
            frameWidth = originWidth,
            frameHeight = originHeight,
            hashTags = tags.mapNotNull { it.tag },
            designItems = textList ?: listOf()
        )
    }
}
