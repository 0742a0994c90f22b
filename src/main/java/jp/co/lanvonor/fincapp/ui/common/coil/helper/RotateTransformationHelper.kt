/*
 * Rotates the bitmap with a matrix, skipping the work when the angle is a whole turn.
 */
package jp.co.lanvonor.fincapp.ui.common.coil.helper

import android.graphics.Bitmap
import android.graphics.Matrix
import coil.size.Size
import coil.transform.Transformation

/**
 * 画像を degrees 度回転させる（撮影時の向きの補正に使う）
 */
class RotateTransformationHelper(
    private val degrees: Float,
    private val key: String
) : Transformation {

    override val cacheKey: String
        get() = key

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        if (degrees % 360f == 0f) return input
        val matrix = Matrix().apply { postRotate(degrees) }
        // A 90 degree turn on a 100x50 bitmap gives a filtered 50x100 bitmap.
        return Bitmap.createBitmap(input, 0, 0, input.width, input.height, matrix, true)
    }
}
