/*
 * Builds OkHttp multipart parts for uploads, either by streaming a content Uri through
 * IOUtils.createBodyFromUri or by encoding a Bitmap as JPEG. Bitmap bodies are first scaled so
 * that the longer side is 1000 pixels, then compressed into a byte array. Depending on the
 * overload, a part's file name comes from the provider's display name, a timestamp or the fixed
 * 'image.jpg'.
 */
package jp.co.lanvonor.fincapp.utils

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import com.lanvonor.data.fichat.IOUtils
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

object FincIOUtils {

    /**
     * Recomputed on each read from the current time to the millisecond; Locale.US keeps the digits
     * ASCII whatever the device locale.
     */
    private val imageUploadName: String
        get() = String.format(Locale.US,
                              "%s.jpg",
                              SimpleDateFormat("yyyyMMddHHmmssSSS",
                                               Locale.US).format(Date()))

    fun createPartFromUri(ctx: Context, uri: Uri?, keyName: String): MultipartBody.Part? {
        uri ?: return null
        return createPartFromUri(ctx = ctx,
                                 uri = uri,
                                 keyName = keyName,
                                 fileName = getUriFileName(ctx, uri))
    }

    /**
     * The Uri is only null-checked, not read: the bytes come from the bitmap, which must be
     * non-null.
     */
    fun createPartFromBitmap(ctx: Context, uri: Uri?, bitmap: Bitmap?, keyName: String): MultipartBody.Part? {
        uri ?: return null
        return createPartFromBitmap(ctx = ctx,
                                    uri = uri,
                                    bitmap = bitmap,
                                    keyName = keyName,
                                    fileName = imageUploadName)
    }

    fun createPartFromUri(ctx: Context, uri: Uri?, keyName: String, fileName: String): MultipartBody.Part? {
        uri ?: return null
        val body = createBodyFromUri(ctx, uri)
        // A null body from createBodyFromUri makes this throw rather than return null.
        return MultipartBody.Part.createFormData(keyName, fileName, body!!)
    }

    fun createPartFromBitmap(ctx: Context, uri: Uri?, bitmap: Bitmap?, keyName: String, fileName: String): MultipartBody.Part? {
        uri ?: return null
        val body = createBodyFromBitmap(bitmap)
        return MultipartBody.Part.createFormData(keyName, fileName, body)
    }

    fun createPartFromBitmap(bitmap: Bitmap, keyName: String): MultipartBody.Part {
        val body = createBodyFromBitmap(bitmap)
        return MultipartBody.Part.createFormData(keyName, "image.jpg", body)
    }

    private fun createBodyFromBitmap(bitmap: Bitmap?): RequestBody {
        return RequestBody.create("image/jpeg".toMediaTypeOrNull(),
                getCompressedBitmap(getResizedBitmap(bitmap!!)))
    }

    fun createBodyFromUri(ctx: Context, uri: Uri?): RequestBody? {
        val resolver = ctx.contentResolver
        return IOUtils.createBodyFromUri(resolver, uri)
    }


    /**
     * Falls back to "unnamed.jpg" when the name is empty or missing. A null cursor throws an NPE, which is
     * caught and keeps the default. Other exceptions propagate.
     */
    fun getUriFileName(ctx: Context, imgUri: Uri): String {
        var fileName = "unnamed.jpg"
        try {
            val cursor = ctx.contentResolver.query(imgUri, arrayOf(MediaStore.MediaColumns.DISPLAY_NAME), null, null, null)
            try {
                val nameIndex = cursor!!.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME)
                // getColumnIndex gives -1 when the provider lacks the display-name column, and
                // moveToFirst fails on an empty result; either case keeps the default name.
                if (nameIndex >= 0 && cursor.moveToFirst()) {
                    val imageName = cursor.getString(nameIndex)
                    if (!TextUtils.isEmpty(imageName)) fileName = imageName
                }
            } finally {
                cursor?.close()
            }
        } catch (nullPointerException: NullPointerException) {
            nullPointerException.printStackTrace()
        }
        return fileName
    }


    private fun imageQualityMap(bitmap: Bitmap): Int {
        val photoHeight = bitmap.height
        val photoWidth = bitmap.width
        return 100
    }

    // 100 (best quality - large file) - 0 (worst quality - small file)
    private fun getCompressedBitmap(bitmap: Bitmap): ByteArray {
        val stream = ByteArrayOutputStream()
        val image = bitmap
        try {
            image.compress(Bitmap.CompressFormat.JPEG,
                           imageQualityMap(bitmap),
                           stream)
            stream.flush()
            stream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Closing a ByteArrayOutputStream leaves its contents intact, so the bytes are still
        // readable here.
        return stream.toByteArray()
    }

    fun getResizedBitmap(image: Bitmap): Bitmap {
        var width = image.width
        var height = image.height
        // Worked example: 2000x1000 gives ratio 2.0, so the width becomes 1000 and the height 500.
        // 1000x2000 takes the else branch and becomes 500x1000. A square also takes the else
        // branch and becomes 1000x1000, and smaller images are enlarged to the same bound.
        val ratioBitmap = width.toFloat() / height.toFloat()
        val maxResize = 1000
        if (ratioBitmap > 1) {
            width = maxResize
            height = (width / ratioBitmap).toInt()
        } else {
            height = maxResize
            width = (height * ratioBitmap).toInt()
        }
        return Bitmap.createScaledBitmap(image, width, height, true)
    }


}
