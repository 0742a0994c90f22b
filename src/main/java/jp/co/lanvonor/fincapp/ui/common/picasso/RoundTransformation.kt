package jp.co.lanvonor.fincapp.ui.common.picasso

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import com.squareup.picasso.Transformation

/**
 * 上側・下側の角を radius（px）で丸め、周囲に margin（px）の余白を取る
 */
class RoundTransformation(
    private val radius: Int,
    private val margin: Int,
    private val topCorners: Boolean,
    private val bottomCorners: Boolean
) : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        val output = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val r = radius.toFloat()
        val top = if (topCorners) r else 0f
        val bottom = if (bottomCorners) r else 0f
        val path = Path().apply {
            addRoundRect(
                RectF(margin.toFloat(), margin.toFloat(), (source.width - margin).toFloat(), (source.height - margin).toFloat()),
                floatArrayOf(top, top, top, top, bottom, bottom, bottom, bottom),
                Path.Direction.CW
            )
        }
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        Canvas(output).drawPath(path, paint)
        if (source != output) source.recycle()
        return output
    }

    override fun key(): String = "RoundTransformation(radius=$radius, margin=$margin, top=$topCorners, bottom=$bottomCorners)"
}
