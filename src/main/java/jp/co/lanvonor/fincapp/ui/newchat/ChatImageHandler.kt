/*
 * Uploads a picked photo to S3 and reports its stored key together with the photo's upright pixel
 * size. The bitmap and its EXIF data are read from the Uri on two separate streams and zipped
 * together. The size is checked against a minimum height-to-width ratio. An image that passes is
 * redrawn upright from its EXIF orientation, saved as a temporary JPEG and uploaded, and the
 * transfer callbacks are turned into a single result or error.
 */
package jp.co.lanvonor.fincapp.ui.newchat

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.lanvonor.domain.newchat.S3Image
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import jp.co.lanvonor.fincapp.utils.AwsS3Utils
import jp.co.lanvonor.fincapp.utils.FincAccountUtils
import jp.co.fincapp.R
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

private const val S3_BUCKET_NAME = "mission-server-production"

/**
 * The zip function itself returns a Single, so the outer flatMap flattens Single<Single<S3Image>>
 * into the upload's own result and waits for both loads before starting.
 */
fun uploadPhotoUri(context: Context, uri: Uri): Single<S3Image> {
    val fincUserId = FincAccountUtils.getFincUserId().toString().reversed()
    return Single.zip(loadBitmapByUri(context, uri),
            loadExifInterfaceByUri(context, uri),
            BiFunction { bitmap: Bitmap, ef: ExifInterface ->
                // A 90 or 270 degree EXIF orientation turns the uploaded JPEG on its side, so its
                // width and height are the bitmap's swapped.
                val orientation = ef.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
                val turned = orientation == ExifInterface.ORIENTATION_ROTATE_90 || orientation == ExifInterface.ORIENTATION_ROTATE_270
                val width = if (turned) bitmap.height else bitmap.width
                val height = if (turned) bitmap.width else bitmap.height
                // A failed ratio check is returned as an error carrying the localized send-failure
                // message. No temporary file is written and nothing is uploaded.
                return@BiFunction if (isValidImageRatioThreshold(width, height)) {
                    createFileFromBitmap(context, bitmap, ef)
                            .flatMap { file ->
                                uploadS3File(context,fincUserId, file)
                                        .map { S3Image(it, width, height) }
                            }
                } else Single.error(Throwable(context.getString(R.string.mission_program_chat_failed_to_send_image_message)))
            }).flatMap { it }
}

/**
 * The stream is closed by use only after the decoded bitmap has been emitted.
 */
private fun loadBitmapByUri(context: Context, uri: Uri): Single<Bitmap> =
        Single.create<Bitmap> { emitter ->
            context.contentResolver.openInputStream(uri).use {
                emitter.onSuccess(BitmapFactory.decodeStream(it))
            }
        }

/**
 * EXIF is read from a fresh stream because decoding the bitmap consumes the other one.
 */
private fun loadExifInterfaceByUri(context: Context, uri: Uri): Single<ExifInterface> =
        Single.create<ExifInterface> { emitter ->
            context.contentResolver.openInputStream(uri)?.use {
                emitter.onSuccess(ExifInterface(it))
            }
        }

/**
 * A zero or negative width returns false before the division, so dividing by zero is impossible.
 * For example, 1000x200 gives exactly 0.2 and is rejected, while 1000x201 passes. There is no
 * upper limit, so any tall image is accepted.
 */
private fun isValidImageRatioThreshold(width: Int, height: Int): Boolean {
    if (width <= 0) return false
    return height/width.toDouble() > 0.2
}

private fun createFileFromBitmap(context: Context, bitmap: Bitmap, ei: ExifInterface): Single<File> {
    return Single.create { emitter ->
        File.createTempFile("temp", ".jpg", context.externalCacheDir).run {
            try {
                FileOutputStream(this).use { out ->
                    // Rotate the bitmap upright according to its EXIF orientation
                    val orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)

                    val matrix = Matrix()
                    // Any other orientation leaves the identity matrix, so the copy keeps the
                    // original pixels. For example, ROTATE_90 on a 4000x3000 bitmap gives
                    // 3000x4000, which matches the swapped size reported by uploadPhotoUri.
                    when (orientation) {
                        ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180F)
                        ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90F)
                        ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(-90F)
                    }

                    val rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)

                    // After compressing at JPEG quality 90, both bitmaps are recycled, so the
                    // caller's bitmap cannot be used again.
                    rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
                    rotatedBitmap.recycle()
                    bitmap.recycle()
                }
                emitter.onSuccess(this)
            } catch (e: Throwable) {
                Timber.e(e)
                emitter.onError(e)
            }
        }
    }
}

/**
 * Each upload gets a new random key under "uploads/", and that key is emitted once the transfer
 * reaches COMPLETED. WAITING_FOR_NETWORK ends the Single with an error instead of waiting, and
 * every other state is ignored.
 */
internal fun uploadS3File(context: Context,reversedFincUserId : String, file: File): Single<String> {
    return Single.create<String> { emitter ->
        val key = "uploads/${UUID.randomUUID()}.jpg"
        AwsS3Utils.uploadImageToBucket(context, S3_BUCKET_NAME, key, file, object : TransferListener {
            override fun onStateChanged(id: Int, state: TransferState?) {
                Timber.d(state?.name ?: "")
                when (state) {
                    TransferState.COMPLETED -> {
                        emitter.onSuccess(key)
                    }
                    TransferState.WAITING_FOR_NETWORK -> {
                        val errStr = "TransferState.WAITING_FOR_NETWORK"
                        Timber.e("S3 upload Error status : $state")
                        emitter.onError(Throwable(errStr))
                    }
                    else -> {
                    }
                }
            }
            override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
            }

            // A null exception is not forwarded, so the Single stays pending in that case.
            override fun onError(id: Int, ex: Exception?) {

                if(ex != null){
                    Timber.e(ex)
                    emitter.onError(ex)
                }
            }
        })
    }

}
