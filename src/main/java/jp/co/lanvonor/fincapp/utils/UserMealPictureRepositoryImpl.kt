/*
 * Turns a list of image Uris into uploaded S3 object keys. Each Uri is read twice, into a Bitmap
 * and into ExifInterface. The bitmap is then rotated to its EXIF orientation, written as a JPEG to
 * a temp file in the external cache, and uploaded under a key built from the reversed user id and
 * a random UUID. The temp file is deleted when its upload ends.
 */
package jp.co.lanvonor.fincapp.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.lanvonor.domain.meal.UserMealPictureRepository
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import timber.log.Timber

class UserMealPictureRepositoryImpl(
    private val context: Context
) : UserMealPictureRepository {
    /**
     * Upload Image( = Uri)
     */
    override fun uploadPhotoUris(uri: List<Uri>): Single<List<String>>  {
        Timber.tag("image_analysis").i("uploadPhotoUris() uri: $uri")

        // Reversed user id string, e.g. 12345 becomes 54321, used as the middle path segment of
        // every upload key.
        val reversedFincUserId = FincAccountUtils.getFincUserId().toString().reversed()

        // flatMapSingle does not keep input order, and an error from any Uri fails the whole
        // Single. doFinally deletes each temp file whether its upload succeeds or fails.
        // toSortedList orders the keys by string value, not by input position.
        return Flowable.fromIterable(uri)
            .flatMapSingle {
                Single.zip(
                    loadBitmapByUri(it),
                    loadExifInterfaceByUri(it),
                    BiFunction { bitmap: Bitmap, exif: ExifInterface -> bitmap to exif }
                )
            } // 1. uri -> bitmap load
            .flatMapSingle { createFileFromBitmap(context, it.first, it.second) } // 2. bitmap -> file 生成
            .flatMapSingle { file -> uploadS3File(context, reversedFincUserId, file).doFinally { file.delete() } } // 3. file -> s3 upload
            .toSortedList()
    }

    private fun loadBitmapByUri(uri: Uri): Single<Bitmap> {
        return Single.create { emitter ->
            Timber.tag("image_analysis").i("loadBitmapByUri() uri: $uri")
            // Opens its own stream, separate from the one read for EXIF, since decoding consumes
            // the stream; use closes it afterwards.
            context.contentResolver.openInputStream(uri).use {
                emitter.onSuccess(BitmapFactory.decodeStream(it))
            }
        }
    }

    private fun loadExifInterfaceByUri(uri: Uri): Single<ExifInterface> {
        return Single.create { emitter ->
            context.contentResolver.openInputStream(uri)?.use {
                emitter.onSuccess(ExifInterface(it))
            }
        }
    }

    private fun createFileFromBitmap(context: Context, bitmap: Bitmap, ei: ExifInterface): Single<File> {
        return Single.create { emitter ->
            Timber.tag("image_analysis").i("createFileFromBitmap()")
            val file = File.createTempFile("temp", ".jpg", context.externalCacheDir)
            Timber.tag("image_analysis").i("file: $file")
            try {

                FileOutputStream(file).use {

                    // Only the three rotation values change the matrix; normal, flip and transpose
                    // orientations keep the identity matrix.
                    val orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
                    val matrix = Matrix()

                    when (orientation) {
                        ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90F)
                        ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180F)
                        ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(-90F)
                    }

                    val b = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                    b.compress(Bitmap.CompressFormat.JPEG, 90, it)
                    // Both bitmaps are recycled after compressing, so the decoded input cannot be
                    // reused after this step.
                    b.recycle()

                    bitmap.recycle()
                }
                emitter.onSuccess(file)
            } catch (e: Throwable) {
                // On failure the partial temp file is removed before the error is emitted.
                Timber.tag("image_analysis").e(e)
                file.delete()
                emitter.onError(e)
            }
        }
    }

    private fun uploadS3File(context: Context, fincUserId: String, file: File): Single<String> {
        return Single.create { emitter ->
            Timber.tag("image_analysis").i("uploadS3File()")
            val uuid = UUID.randomUUID().toString()
            // e.g. uploads/{user_id}/1cef33a1-491f-491f-ba3f-000d3a1d2b71.jpg
            val uploadKey = "uploads" + "/" + fincUserId + "/" + uuid + ".jpg"
            // The Single emits the upload key, not a URL, and only this listener completes it.
            AwsS3Utils.uploadImageToBucket(context, "lifelog-meal-production", uploadKey, file, object : TransferListener {
                override fun onStateChanged(id: Int, state: TransferState?) {
                    Timber.d(state?.name ?: "")
                    when (state) {
                        TransferState.COMPLETED -> emitter.onSuccess(uploadKey)
                        // Waiting for network counts as failure, so the Single ends instead of
                        // staying pending offline; states such as IN_PROGRESS are ignored.
                        TransferState.WAITING_FOR_NETWORK -> {
                            val errorMessage = "S3 upload Error status : $state"
                            Timber.e(errorMessage)
                            emitter.onError(Throwable("TransferState.WAITING_FOR_NETWORK"))
                        }
                        else -> Unit
                    }
                }

                override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) { /** NOP */ }

                override fun onError(id: Int, ex: Exception?) {
                    // A null exception emits nothing, leaving completion to onStateChanged.
                    if (ex == null) return
                    Timber.e(ex)
                    emitter.onError(ex)
                }
            })
        }
    }
}
