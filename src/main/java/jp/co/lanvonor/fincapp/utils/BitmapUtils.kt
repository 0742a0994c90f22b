/*
 * Decodes a rectangle of an image file off the main thread. With a non-zero size, it decodes a
 * subsampled bitmap and centres it on a size×size square with a white background. With size 0, it
 * decodes the region at full resolution and scales it to fit a MAX_IMAGE_SIZE box. decodeRegion is
 * the entry point: it runs decodeRegionAndCenter on the computation scheduler and returns a
 * Disposable that the caller uses to cancel.
 */
package jp.co.lanvonor.fincapp.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.ParcelFileDescriptor
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.FileDescriptor

abstract class BitmapUtils {

  companion object Server {

    /**
     * Bound in pixels on both sides for the size-0 path.
     */
    val MAX_IMAGE_SIZE = 1125

    /**
     * Example: a region 4000x3000 with a request of 1000 halves to 2000x1500. Sample size 1 passes
     * the loop and becomes 2; at 2, 750 < 1000 stops it. The result is 2, which decodes 2000x1500,
     * so both sides stay at or above the request.
     */
    fun calculateInSampleSize(
      options: BitmapFactory.Options,
      reqWidth: Int,
      reqHeight: Int,
    ): Int {

      // ビットマップ・オプションによって提供される生の寸法を扱う
      val (width: Int, height: Int) = options.run { outWidth to outHeight }

      // 1 means no subsampling and is returned when the region already fits the request.
      var inSampleSize = 1

      if (height > reqHeight || width > reqWidth) {

        val halfHeight = height / 2
        val halfWidth = width / 2

        // 2の累乗で、
        // 高さと幅がともにリクエストされた寸法以上であるサンプルサイズの中から
        // 最大のものを選択します。
        while (halfHeight / inSampleSize >= reqHeight &&
          halfWidth / inSampleSize >= reqWidth
        ) {
          inSampleSize *= 2
        }
      }

      return inSampleSize
    }

    private fun decodeRegionAndCenterInSquare(
      fd: FileDescriptor,
      region: Rect,
      size: Int,
      background: Paint,
    ): Bitmap {
      // First decode with inJustDecodeBounds=true to check dimensions
      val options = BitmapFactory.Options().apply {
        // calculateInSampleSize reads outWidth and outHeight from these options after this pass.
        inJustDecodeBounds = true
      }

      val boundsDecoder = BitmapRegionDecoder.newInstance(fd, true)
      // The decoder is recycled in finally so its native resources are released even if decoding
      // throws; a second decoder is opened for the real decode.
      try { boundsDecoder.decodeRegion(region, options) } finally { boundsDecoder.recycle() }

      // Calculate inSampleSize
      options.inSampleSize = calculateInSampleSize(options, size, size)

      // Decode bitmap from region with inSampleSize set
      options.inJustDecodeBounds = false

      val regionDecoder = BitmapRegionDecoder.newInstance(fd, true)
      val bitmap =
        try { regionDecoder.decodeRegion(region, options) } finally { regionDecoder.recycle() }

      // The output is always size×size, whatever the region's shape.
      val squareBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
      val canvas = Canvas(squareBitmap)
      // Filling first means any area the centred image leaves uncovered shows the background
      // colour.
      canvas.drawPaint(background)
      // For example, 1000x500 decoded into a 500 square is scaled to 500x250 and drawn 125 pixels
      // down.
      bitmap.centerInCanvas(canvas)

      // Only squareBitmap leaves this method; the intermediate decode is freed here.
      bitmap.recycle()

      return squareBitmap
    }

    fun decodeRegion(
      file: ParcelFileDescriptor,
      region: Rect,
      size: Int,
      onSuccess: (Bitmap) -> Unit,
      onError: (Throwable) -> Unit,
    ): Disposable {
      // Exceptions thrown while decoding reach onError through the Single.
      return Single.fromCallable {
        decodeRegionAndCenter(
          file,
          region,
          size,
        )
      }
        .subscribeOn(Schedulers.computation())
        .subscribe(
          { onSuccess(it) },
          onError,
        )
    }

    private fun decodeRegionAndCenter(
      fd: ParcelFileDescriptor,
      region: Rect,
      size: Int = 0,
      sizeBounds: Int = MAX_IMAGE_SIZE,
    ): Bitmap {
      // Size 0 from the caller selects the unsquared path.
      return if (size != 0) {
        val background = Paint().apply {
          color = Color.WHITE
          style = Paint.Style.FILL
        }

        decodeRegionAndCenterInSquare(fd.fileDescriptor, region, size, background)
      } else {
        // Decode the full region at its original size
        val options = BitmapFactory.Options().apply {
          inJustDecodeBounds = false
        }
        // Decode bitmap from region
        val regionDecoder = BitmapRegionDecoder.newInstance(fd.fileDescriptor, true)
        var bitmap =
          try { regionDecoder.decodeRegion(region, options) } finally { regionDecoder.recycle() }

        // Scales in both directions. For example, 2250x1000 becomes 1125x500, and a 500x500 region
        // is enlarged to 1125x1125.
        bitmap.resizeKeepingAspectRatio(sizeBounds, sizeBounds)
      }
    }
  }
}
