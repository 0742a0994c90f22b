/*
 * Turns a content Uri that points at an image into a multipart upload part. createPartFromUri
 * looks up a display name. createBodyFromUri then decodes the image, applies its EXIF rotation,
 * scales it so the longer side is 1000 pixels and JPEG-encodes it into an in-memory request body.
 * That body is wrapped in a ProgressRequestBody whose callback reports whole percentages to an
 * optional RxJava Observer. The class holds no state and cannot be instantiated, and IO failures
 * give null or a default name instead of propagating.
 */
package com.lanvonor.data.fichat;

import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvonor.data.ProgressRequestBody;

import io.reactivex.Observer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import timber.log.Timber;

public class IOUtils {

    /**
     * Target length in pixels for the longer side in getResizedBitmap.
     */
    private static final int MAX_DIMENSION = 1000;
    private static final int MIN_QUALITY = 60;
    private static final int MAX_QUALITY = 100;
    private static final int MAX_RESOLUTION = 1000000;
    /**
     * Scale for progress values, so the callback reports percentages from 0 to 100.
     */
    private static final double FILE_READ_MAX_PERCENTAGE = 100.0;
    /**
     * Fallback file name, used when the provider gives no usable display name.
     */
    private static final String DEF_UPLOAD_NAME = "unnamed.jpg";

    private IOUtils() {
        // NO OP
    }

    @Nullable
    public static MultipartBody.Part createPartFromUri(@NonNull ContentResolver resolver, @Nullable Uri uri,
                                                       @NonNull String partKey, @Nullable Observer uploadingObserver) {
        // A null uri yields no part, so callers can pass optional attachments straight through.
        if (uri == null) {
            return null;
        }

        String resourceName = getUriFileName(resolver, uri);
        return createPartFromUri(resolver, uri, partKey, resourceName, uploadingObserver);
    }

    @Nullable
    private static MultipartBody.Part createPartFromUri(@NonNull ContentResolver resolver, @Nullable Uri uri,
                                                        @NonNull String partKey, @NonNull String resourceName, @Nullable final Observer uploadingProgress) {
        if (uri == null) {
            return null;
        }

        RequestBody bodyFromUri = createBodyFromUri(resolver, uri);
        // The callback turns bytes written into a percentage; for example, 512 of 2048 bytes gives
        // 100*512/2048 = 25.
        RequestBody body = new ProgressRequestBody(bodyFromUri, (bytesWritten, contentLength) -> {
            if (uploadingProgress == null) {
                return;
            }

            int progress = (int) ((FILE_READ_MAX_PERCENTAGE * bytesWritten) / contentLength);
            uploadingProgress.onNext(progress);

            // Only an exact 100 completes the observer; the int progress is widened to double for
            // this comparison.
            if (progress == FILE_READ_MAX_PERCENTAGE) {
                uploadingProgress.onComplete();
            }
        });

        // partKey becomes the form field name, and resourceName is the filename sent with the
        // part.
        return MultipartBody.Part.createFormData(partKey, resourceName, body);
    }

    @Nullable
    public static RequestBody createBodyFromUri(@NonNull ContentResolver resolver, @Nullable Uri uri) {
        if (uri == null) {
            return null;
        }

        ParcelFileDescriptor parcelFileDescriptor = null;
        InputStream inputStream = null;
        try {
            // Pixels are decoded from a file descriptor while a separate stream on the same uri
            // feeds ExifInterface, so the two reads keep independent positions.
            parcelFileDescriptor = resolver.openFileDescriptor(uri, "r");
            inputStream = resolver.openInputStream(uri);
            Bitmap image = BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.getFileDescriptor());
            // Content that cannot be decoded returns null, and the finally block still closes both
            // handles.
            if (image == null) {
                return null;
            }
            ExifInterface ei = new ExifInterface(inputStream);

            Matrix matrix = new Matrix();
            // A missing orientation tag defaults to normal, which leaves the matrix as identity;
            // orientations other than the three rotations also pass through unrotated.
            switch (ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    matrix.postRotate(90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    matrix.postRotate(180);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    // A rotation of -90 degrees matches a 270-degree clockwise turn.
                    matrix.postRotate(-90);
                    break;
            }

            // A 90 or 270 rotation swaps width and height here, so the resize below sees the
            // upright proportions.
            Bitmap bitmap = Bitmap.createBitmap(image, 0, 0, image.getWidth(),
                    image.getHeight(), matrix, true);
            byte[] bytes = getCompressedBitmap(getResizedBitmap(bitmap));

            // The body is always labelled image/jpeg, which matches the compression format used.
            return RequestBody.create(MediaType.parse("image/jpeg"), bytes);
        } catch (IOException e) {
            // IOExceptions, including a uri that cannot be opened, are logged, and control falls
            // through to the final return of null.
            Timber.e(e);
        } finally {
            if (parcelFileDescriptor != null) {
                try {
                    parcelFileDescriptor.close();
                } catch (IOException e) {
                    Timber.e(e);
                }
            }

            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    Timber.e(e);
                }
            }
        }

        return null;
    }

    private static String getUriFileName(ContentResolver resolver, Uri uri) {
        // Starts from the default so that every path returns a non-empty name.
        String result = DEF_UPLOAD_NAME;
        Cursor cursor = null;
        try {
            cursor = resolver
                    .query(uri, new String[]{MediaStore.MediaColumns.DISPLAY_NAME}, null, null, null);
            // If query returns null this line throws NullPointerException, which is caught below
            // so the default name is kept.
            int nameIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME);
            if (nameIndex >= 0 && cursor.moveToFirst()) {
                result = cursor.getString(nameIndex);
            }
            // An empty or null display name also falls back to the default.
            if (TextUtils.isEmpty(result)) {
                result = DEF_UPLOAD_NAME;
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
            result = DEF_UPLOAD_NAME;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    private static byte[] getCompressedBitmap(Bitmap bitmap) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try {
            // The quality comes from imageQualityMap, which returns MAX_QUALITY (100).
            bitmap.compress(Bitmap.CompressFormat.JPEG, imageQualityMap(bitmap), outputStream);
            outputStream.flush();
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Closing a ByteArrayOutputStream has no effect, so toByteArray still returns every
        // written byte.
        return outputStream.toByteArray();
    }

    private static int imageQualityMap(Bitmap originBitmap) {
        originBitmap.getHeight();
        originBitmap.getWidth();
        return MAX_QUALITY;
    }

    private static Bitmap getResizedBitmap(Bitmap oldBitmap) {
        float width = oldBitmap.getWidth();
        float height = oldBitmap.getHeight();
        // A ratio above 1 means landscape: the width is set to 1000 and the height follows, so
        // 4000x3000 (ratio 1.333) becomes 1000x750. Square and portrait images fix the height at
        // 1000 instead, so 3000x4000 becomes 750x1000. Smaller images are scaled up the same way.
        float bitmapRatio = width / height;
        if (bitmapRatio > 1) {
            width = MAX_DIMENSION;
            height = (int) (width / bitmapRatio);
        } else {
            height = MAX_DIMENSION;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(oldBitmap, (int) width, (int) height, true);
    }
}
