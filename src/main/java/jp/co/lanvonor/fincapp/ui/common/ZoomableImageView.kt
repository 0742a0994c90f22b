/*
 * Produces a cropped bitmap asynchronously through callbacks and returns a Disposable; size
 * defaults to BitmapUtils.Server.MAX_IMAGE_SIZE.
 */
package jp.co.lanvonor.fincapp.ui.common

import android.graphics.Bitmap
import io.reactivex.disposables.Disposable
import jp.co.lanvonor.fincapp.utils.BitmapUtils

interface ZoomableImageView {
    fun getCroppedBitmap(size: Int = BitmapUtils.Server.MAX_IMAGE_SIZE, onSuccess: (Bitmap) -> Unit, onError: (Throwable) -> Unit): Disposable
}
