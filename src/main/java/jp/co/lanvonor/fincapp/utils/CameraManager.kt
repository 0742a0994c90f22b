/*
 * Builds and launches the intents for taking a photo, picking an image, or offering both in one
 * chooser, and turns the returned image URI into a downscaled, upright Bitmap. Request codes 100,
 * 200 and 300 select capture, pick and chooser, both for the permission helpers and for intent
 * building. Launches through startActivityForResult always use 300, which is the only code
 * getBitmapFromCameraOrImagePick accepts. A capture needs an output URI first, which
 * createImagePath makes by inserting a MediaStore row. Decoding goes through PreparedImage, which
 * pairs the URI string with a rotation read from MediaStore and then EXIF, so the bounds pass,
 * sample size and rotation can all be applied later.
 */
package jp.co.lanvonor.fincapp.utils

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.Fragment

import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.Serializable

import jp.co.fincapp.R

import timber.log.Timber

/**
 * Rotation values are in degrees. 0 also means no rotation is known, which triggers the EXIF
 * fallback and skips the rotate step.
 */
object CameraManager {
    private const val ORIENTATION_UNDEFINED = 0
    private const val ORIENTATION_ROTATE_90 = 90
    private const val ORIENTATION_ROTATE_180 = 180
    private const val ORIENTATION_ROTATE_270 = 270

    @JvmStatic
    fun requirePermissions(code: Int): Array<String>? {
        // Maps a request code to a permission set of FincPermissionUtils, and any code other than
        // 100, 200 or 300 yields null.
        return when (code) {
            200 -> {
                return FincPermissionUtils.PermissionType.PICK_IMAGE.permissions
            }
            100 -> {
                return FincPermissionUtils.PermissionType.TAKE_PHOTO.permissions
            }
            300 -> {
                return FincPermissionUtils.PermissionType.CHOOSE_TAKE_PHOTO_OR_PICK_IMAGE.permissions
            }
            else -> null
        }
    }

    @JvmStatic
    fun hasPermissions(code: Int, context: Context): Boolean {
        // Uses the same code mapping as requirePermissions, and unknown codes report false.
        return when (code) {
            200 -> {
                return FincPermissionUtils.checkSelfPermissions(
                    context,
                    FincPermissionUtils.PermissionType.PICK_IMAGE
                )
            }
            100 -> {
                return FincPermissionUtils.checkSelfPermissions(
                    context,
                    FincPermissionUtils.PermissionType.TAKE_PHOTO
                )
            }
            300 -> {
                return FincPermissionUtils.checkSelfPermissions(
                    context,
                    FincPermissionUtils.PermissionType.CHOOSE_TAKE_PHOTO_OR_PICK_IMAGE
                )
            }
            else -> false
        }
    }

    @JvmStatic
    fun requestPermissions(code: Int, fragment: Fragment) {
        // Codes outside 100, 200 and 300 fall through the when and request nothing.
        when (code) {
            200 -> {
                return FincPermissionUtils.requestPermissions(
                    fragment,
                    FincPermissionUtils.PermissionType.PICK_IMAGE
                )
            }
            100 -> {
                return FincPermissionUtils.requestPermissions(
                    fragment,
                    FincPermissionUtils.PermissionType.TAKE_PHOTO
                )
            }
            300 -> {
                return FincPermissionUtils.requestPermissions(
                    fragment,
                    FincPermissionUtils.PermissionType.CHOOSE_TAKE_PHOTO_OR_PICK_IMAGE
                )
            }
        }
    }

    @JvmStatic
    fun requestPermissions(code: Int, activity: Activity) {
        // Uses the same code mapping as the Fragment overload, for an Activity host.
        when (code) {
            200 -> {
                return FincPermissionUtils.requestPermissions(
                    activity,
                    FincPermissionUtils.PermissionType.PICK_IMAGE
                )
            }
            100 -> {
                return FincPermissionUtils.requestPermissions(
                    activity,
                    FincPermissionUtils.PermissionType.TAKE_PHOTO
                )
            }
            300 -> {
                return FincPermissionUtils.requestPermissions(
                    activity,
                    FincPermissionUtils.PermissionType.CHOOSE_TAKE_PHOTO_OR_PICK_IMAGE
                )
            }
        }
    }

    @JvmStatic
    fun createImagePath(context: Context): Uri? {
        val uri: Uri?
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            // The file name is the current time in milliseconds followed by the extension string
            // resource, e.g. a count such as 123456 followed by that suffix.
            val filename = System.currentTimeMillis().toString() + context.getString(R.string.camera_file_type_jpg)
            val values = ContentValues()
            values.put(MediaStore.Images.Media.TITLE, filename)
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")

            // insert can return null, which the caller receives as is. A non-null content URI is
            // what getImageCaptureIntent passes as EXTRA_OUTPUT.
            uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        } else {
            uri = null
            AlertDialog.Builder(context)
                .setTitle(R.string.error_title)
                .setMessage(R.string.camera_sdcard_not_found_message)
                .show()
        }
        return uri
    }

    /**
     * The pick intent is the chooser's main target. The capture intent is offered as an extra
     * initial entry when an app handles capture.
     */
    private fun getImageChooserIntent(context: Context, filePath: Uri): Intent {
        val chooserIntent =
            Intent.createChooser(getImagePickIntent(context), context.getString(R.string.camera_chooser_title))
        // listOfNotNull drops a null capture intent, so with no camera app the extra is an empty
        // array and the chooser offers pick targets only.
        chooserIntent.putExtra(
            Intent.EXTRA_INITIAL_INTENTS, listOfNotNull(
                getImageCaptureIntent(context, filePath)
            ).toTypedArray()
        )
        return chooserIntent
    }

    private fun getImagePickIntent(context: Context): Intent {
        val mimeTypeImagesFilter = context.getString(R.string.camera_mime_type_image)
        val intent = Intent()
        intent.type = mimeTypeImagesFilter
        // ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE limits results to URIs that can be opened as
        // streams, which the decode path below relies on.
        intent.action = Intent.ACTION_OPEN_DOCUMENT
        intent.addCategory(Intent.CATEGORY_OPENABLE)

        return intent
    }

    private fun getImageCaptureIntent(context: Context, filePath: Uri): Intent? {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        // check intent
        if (intent.resolveActivity(context.packageManager) == null)
            return null

        // The camera app writes the full-size photo to this URI instead of returning a thumbnail.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, filePath)

        return intent
    }

    fun startCameraOrImagePick(fragment: Fragment, externalFilePath: Uri, code: Int) {
        // A detached fragment has no context, in which case nothing is launched.
        val context = fragment.context ?: return

        val intent = getIntent(code, context, externalFilePath) ?: return
        // The request code is fixed at 300 whatever code chose the intent, matching the only code
        // getBitmapFromCameraOrImagePick accepts.
        fragment.startActivityForResult(intent, 300)
    }

    fun startCameraOrImagePick(
        context: Context,
        launcher: ActivityResultLauncher<Intent>,
        externalFilePath: Uri,
        requestCode: Int
    ) {
        // Here requestCode only chooses the intent, because the launcher's callback receives the
        // result without any request code.
        val intent = getIntent(requestCode, context, externalFilePath) ?: return
        launcher.launch(intent)
    }

    private fun getIntent(
        requestCode: Int,
        context: Context,
        externalFilePath: Uri
    ): Intent? {
        // Code 100 with no camera app yields null. Codes other than 100 and 200 get the chooser,
        // e.g. 999 behaves like 300.
        return when (requestCode) {
            200 -> getImagePickIntent(context)
            100 -> getImageCaptureIntent(context, externalFilePath)
            300 -> getImageChooserIntent(context, externalFilePath)
            else -> getImageChooserIntent(context, externalFilePath)
        }
    }

    @JvmStatic
    fun startCameraOrImagePick(activity: Activity, externalFilePath: Uri, code: Int) {
        val intent = getIntent(code, activity, externalFilePath) ?: return
        // Uses the same fixed request code 300 as the Fragment overload.
        activity.startActivityForResult(intent, 300)
    }

    @JvmStatic
    fun getBitmapFromCameraOrImagePick(
        context: Context,
        data: Uri?,
        requestCode: Int,
        resultCode: Int
    ): Bitmap? {
        // A cancelled result, a missing URI or any code other than 300 gives null before any
        // stream is opened.
        if (data == null || requestCode != 300 || resultCode != Activity.RESULT_OK) return null

        // A null PreparedImage means the rotation lookup threw, so no decode is tried.
        val preparedImage = getPreparedImage(context, data)
        return if (preparedImage == null) null else getRotatedBitmapFromPreparedImage(
            context,
            preparedImage
        )
    }

    private fun getMaxImageWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }

    private fun getMaxImageHeight(context: Context): Int {
        // Builds a 16:9 box from the screen width, e.g. a width of 1080 px gives 1080 * 9 / 16 =
        // 607 in integer math.
        return getMaxImageWidth(context) * 9 / 16
    }

    private fun getRotatedBitmap(bitmap: Bitmap, rotationInDegrees: Int): Bitmap {
        // Returns the input unchanged for rotation 0. Otherwise the rotated copy replaces it and
        // the source is recycled, so callers must not use the passed bitmap afterwards.
        var rotatedBitmap = bitmap
        if (rotationInDegrees != ORIENTATION_UNDEFINED) {
            val matrix = Matrix()
            matrix.postRotate(rotationInDegrees.toFloat())
            // For 90 or 270 degrees the result has width and height swapped, and filter true
            // smooths the resampled pixels.
            rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            // createBitmap may return the same object, so the source is only recycled when a new
            // bitmap was made.
            if (rotatedBitmap != bitmap && !bitmap.isRecycled)
                bitmap.recycle()
        }
        return rotatedBitmap
    }

    @JvmStatic
    fun addImageToGallery(context: Context, filePath: String) {
        // Registers an existing file path in MediaStore with the current time as DATE_TAKEN, and
        // the returned URI is not used.
        val values = ContentValues()
        values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, System.currentTimeMillis())
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg")
        values.put(MediaStore.MediaColumns.DATA, filePath)
        context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
    }

    /**
     * Holds the URI as a String, which is re-parsed before decoding, so the whole object is
     * Serializable. equals and hashCode compare both fields, so instances with the same URI and
     * rotation are equal.
     */
    class PreparedImage(
        val uriString: String,
        val rotation: Int
    ) : Serializable {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PreparedImage) return false

            if (uriString != other.uriString) return false
            if (rotation != other.rotation) return false

            return true
        }

        override fun hashCode(): Int {
            var result = uriString.hashCode()
            result = 31 * result + rotation
            return result
        }

        override fun toString(): String {
            return "PreparedImage(uriString=$uriString, rotation=$rotation)"
        }
    }

    @JvmStatic
    fun getRotatedBitmapFromPreparedImage(context: Context, preparedImage: PreparedImage): Bitmap? {
        val uri = Uri.parse(preparedImage.uriString)
        var imageStream: InputStream? = null
        try {
            // Only FileNotFoundException is caught here. It is logged and leads to a null result.
            imageStream = context.contentResolver.openInputStream(uri)
        } catch (e: FileNotFoundException) {
            Timber.e(e)
        }

        if (imageStream == null) return null
        val bitmap = imageStream.use {
            // The options come from a separate bounds pass that opens its own stream, since this
            // stream is consumed by decoding. If that pass returns null options, the image decodes
            // at full size.
            BitmapFactory.decodeStream(it, null, getBitmapFactoryOptions(context, uri))
        } ?: return null

        // Rotation is applied after downsampling, so the rotate step works on the smaller bitmap.
        return getRotatedBitmap(bitmap, preparedImage.rotation)
    }

    @JvmStatic
    fun getPreparedImage(context: Context, data: Uri): PreparedImage? {
        // Any exception from the MediaStore query or the EXIF read is logged and turns into null.
        try {
            return PreparedImage(
                data.toString(), getRotationInDegrees(context, data)
            )
        } catch (e: Exception) {
            Timber.e(e)
        }

        return null
    }

    private fun getRotationInDegrees(context: Context, data: Uri): Int {
        // MediaStore's orientation column wins, and EXIF is read only when that gives 0, e.g. when
        // the column is absent.
        var rotation = getRotationFromMediaStore(context, data)
        if (rotation == ORIENTATION_UNDEFINED) {
            rotation = getRotationFromExif(context, data)
        }
        return rotation
    }

    private fun getRotationFromExif(context: Context, uri: Uri): Int {
        var rotation = ORIENTATION_UNDEFINED
        val imageInputStream: InputStream?
        imageInputStream = try {
            context.contentResolver.openInputStream(uri)
        } catch (e: IOException) {
            Timber.e(e)
            null
        }
        return imageInputStream.use {
            // use closes a non-null stream. This return leaves the whole function with 0 when the
            // stream could not be opened.
            if (it == null) return rotation

            val exifInterface = ExifInterface(it)
            // Mirrored and transposed EXIF orientations, and a missing tag, all map to 0, so such
            // images are not rotated.
            when (exifInterface.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )) {
                ExifInterface.ORIENTATION_ROTATE_90 -> ORIENTATION_ROTATE_90
                ExifInterface.ORIENTATION_ROTATE_180 -> ORIENTATION_ROTATE_180
                ExifInterface.ORIENTATION_ROTATE_270 -> ORIENTATION_ROTATE_270
                else -> ORIENTATION_UNDEFINED
            }
        }
    }

    private fun getRotationFromMediaStore(context: Context, data: Uri): Int {
        // query may return null, which counts as no rotation.
        val cursor = context.contentResolver.query(data, null, null, null, null) ?: return ORIENTATION_UNDEFINED
        cursor.use {
            return if (!it.moveToFirst()) {
                ORIENTATION_UNDEFINED
            } else {
                val orientationColumnIndex = it.getColumnIndex(MediaStore.Images.ImageColumns.ORIENTATION)
                // A provider without an ORIENTATION column gives 0, which sends the caller to the
                // EXIF fallback.
                if (orientationColumnIndex != -1) it.getInt(orientationColumnIndex) else ORIENTATION_UNDEFINED
            }
        }
    }

    private fun getBitmapFactoryOptions(context: Context, data: Uri): BitmapFactory.Options? {
        val imageStream = try {
            context.contentResolver.openInputStream(data)
        } catch (e: FileNotFoundException) {
            Timber.e(e)
            null
        }

        return imageStream.use {
            if (it == null) return null

            val options = BitmapFactory.Options().apply {
                // inJustDecodeBounds fills outWidth and outHeight without allocating pixels.
                inJustDecodeBounds = true
            }
            BitmapFactory.decodeStream(it, null, options)

            val maxWidth = getMaxImageWidth(context)
            val maxHeight = getMaxImageHeight(context)
            // The same options object is then reused for the real decode with sampling switched
            // on.
            options.inSampleSize = calculateInSampleSize(options.outWidth, options.outHeight, maxWidth, maxHeight)
            options.inJustDecodeBounds = false
            options.inPreferredConfig = Bitmap.Config.ARGB_8888

            options
        }
    }

    @JvmStatic
    fun calculateInSampleSize(
        sourceWidth: Int,
        sourceHeight: Int,
        requestedWidth: Int,
        requestedHeight: Int
    ): Int {
        return when {
            // Only one ratio is used: height for landscape sources, width otherwise. E.g. 4000 x
            // 3000 against 1080 x 607 gives round(3000 / 607) = round(4.94) = 5. 1200 x 500 gives
            // round(0.82) = 1, 1100 x 200 gives round(0.33) = 0, which the decoder treats like 1,
            // and 800 x 600 fits and gives 1.
            sourceWidth > requestedWidth || sourceHeight > requestedHeight -> when {
                sourceWidth > sourceHeight -> Math.round(sourceHeight.toFloat() / requestedHeight)
                else -> Math.round(sourceWidth.toFloat() / requestedWidth)
            }
            else -> 1
        }
    }
}
