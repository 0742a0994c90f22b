/*
 * One text element on a snap frame: position, size, color, font, alignment, shadow and the text
 * itself. When omitted, rotation defaults to 0 and font to default.ttf.
 */
package jp.co.lanvonor.fincapp.domain.model.snap

data class TextFrameDesignItem(
        val x: Float,
        val y: Float,
        val frameSize: Int,
        val color: String,
        val type: String,
        val rotation: Int = 0,
        val font: String = "default.ttf",
        val textSize: Int,
        val textStyle: String,
        val horizontalAlign: HorizontalTextAlignment,
        val verticalAlign: VerticalTextAlignment,
        val shadowColor: String?,
        val shadowLength: Float,
        val shadowAlpha: Float,
        val text: String
) : SnapFrameDesignItem()
