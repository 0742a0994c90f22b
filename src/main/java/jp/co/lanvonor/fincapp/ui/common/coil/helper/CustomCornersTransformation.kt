/*
 * Draws the input bitmap through a rounded-rect path. The top corners, the bottom corners, both or
 * neither are rounded by the same radius, and the cut-off corners stay transparent.
 */
package jp.co.lanvonor.fincapp.ui.common.coil.helper

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import coil.size.Size
import coil.transform.Transformation

/**
 * 上側・下側の角だけを指定した半径（px）で丸める
 */
class CustomCornersTransformation(
    private val radius: Float,
    private val topCorner: Boolean,
    private val bottomCorner: Boolean,
    private val key: String
) : Transformation {

    constructor(radius: Int, topCorner: Boolean, bottomCorner: Boolean, key: String) :
        this(radius.toFloat(), topCorner, bottomCorner, key)

    /**
     * Returns the caller's key, so instances with different settings need different keys to avoid
     * sharing a cached result.
     */
    override val cacheKey: String
        get() = key

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        // The output keeps the input's pixel size; the requested size is not used.
        val output = Bitmap.createBitmap(input.width, input.height, Bitmap.Config.ARGB_8888)
        val top = if (topCorner) radius else 0f
        val bottom = if (bottomCorner) radius else 0f
        val path = Path().apply {
            // addRoundRect takes x and y radii for top-left, top-right, bottom-right and
            // bottom-left in that order, so the first four values set the top corners and the last
            // four set the bottom.
            addRoundRect(
                RectF(0f, 0f, input.width.toFloat(), input.height.toFloat()),
                floatArrayOf(top, top, top, top, bottom, bottom, bottom, bottom),
                Path.Direction.CW
            )
        }
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG).apply {
            shader = BitmapShader(input, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        Canvas(output).drawPath(path, paint)
        return output
    }
}
