/*
 * Draws the outline of a speech balloon's pointer triangle.
 */
package jp.co.lanvonor.fincapp.ui.newchat

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.LayoutDirection

/**
 * Adds two edges, from the top-left corner to the top-right corner and down to the bottom-right
 * corner. The layout direction is ignored, so the shape is not mirrored in right-to-left layouts.
 */
private val TriangleForSpeechBalloonTriangleShape: Path.(size: Size, layoutDirection: LayoutDirection) -> Unit =
    { size, _ ->
        moveTo(0.0f, 0.0f)
        lineTo(size.width, 0.0f)
        lineTo(size.width, size.height)
    }
