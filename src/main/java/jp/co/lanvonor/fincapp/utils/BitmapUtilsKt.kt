@file:JvmName("BitmapUtilsKt")

package jp.co.lanvonor.fincapp.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import jp.co.lanvonor.fincapp.domain.model.snap.SnapFrameDesignItem

/**
 * Non-positive bounds return the receiver itself. Example: 2000x1000 into 1125x1125 gives a ratio
 * of 1, not above the image ratio of 2, so the width is kept and the height becomes 1125 / 2 = 562.
 */
fun Bitmap.resizeKeepingAspectRatio(reqWidth: Int, reqHeight: Int): Bitmap {
  var widthIn = reqWidth
  var heightIn = reqHeight
  var resizedBitmap = this

  // Fit one side to the requested bounds and derive the other from the aspect ratio
  if (heightIn > 0 && widthIn > 0) {
    val aspectRatio = resizedBitmap.width.toFloat() / resizedBitmap.height

    // Bounds relatively wider than the image fix the height; otherwise the width is fixed.
    if ((widthIn.toFloat() / heightIn.toFloat()) > aspectRatio) {
      widthIn = (heightIn * aspectRatio).toInt()
    } else {
      heightIn = (widthIn / aspectRatio).toInt()
    }

    resizedBitmap = Bitmap.createScaledBitmap(resizedBitmap, widthIn, heightIn, true)
  }

  return resizedBitmap
}

fun Bitmap.centerInCanvas(canvas: Canvas) {

  val bitmap = resizeKeepingAspectRatio(canvas.width, canvas.height)

  val matrix = Matrix()
  // Example: a 1125x562 image on a 1125x1125 canvas is shifted by (0, 281.5).
  matrix.setTranslate(
    (canvas.width - bitmap.width) / 2f,
    (canvas.height - bitmap.height) / 2f,
  )

  canvas.drawBitmap(
    bitmap,
    matrix,
    Paint().apply {
      isFilterBitmap = true
      isAntiAlias = true
      isDither = true
    },
  )

  bitmap.recycle()
}

fun Bitmap.isSameSize(bitmap: Bitmap): Boolean {
  return width == bitmap.width &&
    height == bitmap.height
}

/**
 * Draws onto the receiver in place, so it must be mutable; the same instance is returned.
 */
fun Bitmap.applyFrameDesign(context: Context, design: List<SnapFrameDesignItem>): Bitmap {

  Canvas(this).applyDesign(context, design)

  return this
}

fun Bitmap.overlay(bitmap: Bitmap): Bitmap {
  Canvas(this).run {

    val background = Paint().apply {
      isFilterBitmap = true
      isAntiAlias = true
      isDither = true
    }

    // A mismatched overlay is scaled and then drawn at the top-left corner, not centered.
    if (!isSameSize(bitmap)) {
      bitmap.resizeKeepingAspectRatio(this@overlay.width, this@overlay.height).apply {
        drawBitmap(
          this,
          Matrix(),
          background,
        )
        recycle()
      }
    } else {
      drawBitmap(bitmap, Matrix(), background)
    }
  }

  return this
}
