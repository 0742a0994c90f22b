/*
 * Builds stamp storage paths under the app's private files directory and writes or reads text and
 * bitmaps. Paths are joined as plain strings: the stamp root, then a category folder made from
 * title and id, with stamp files named by id. The file helpers catch IOException instead of
 * throwing it, so a read failure reaches callers only as a null bitmap.
 */
package jp.co.lanvonor.fincapp.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

object FileUtils {
    private fun getStampDir(context: Context): String {
        // The trailing separator lets a category directory name be appended directly.
        return "${context.filesDir}${File.separator}stamps${File.separator}"
    }

    fun getStampCategoryDir(context: Context, stampCategoryTitle: String, stampCategoryId: Int): String {
        return "${getStampDir(context)}${getStampCategoryDirName(stampCategoryTitle, stampCategoryId)}"
    }

    fun getStampCategoryDirName(stampCategoryTitle: String, stampCategoryId: Int): String {
        // Title and id are joined with no separator, so title "food" with id 3 gives
        // "category_food3".
        return "category_${stampCategoryTitle}${stampCategoryId}"
    }

    fun getStampFileName(id: Int) = "stamp_$id"

    /**
     * Text テキストをファイルに書き込む
     *
     * @param fileName テキストを書き込むファイル名
     * @param text 書き込むテキスト
     */
    fun writeText(context: Context, fileName: String, text: String?) {
        var fos: FileOutputStream? = null
        try {
            fos = context.openFileOutput(fileName, Context.MODE_PRIVATE)
            // Null text throws a NullPointerException here, which the IOException handler does not
            // catch.
            fos!!.write(text!!.toByteArray())
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                fos?.close()
            } catch (e: IOException) {
            }

        }
    }

    /**
     * Bitmap 画像をファイルに書き込む
     *
     * @param bitmap ファイルに書き込むBitmap
     */
    @JvmStatic
    @JvmOverloads
    fun writeFile(bitmap: Bitmap, file: File, compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG, quality: Int = 100) {
        val fos: FileOutputStream
        try {
            // createNewFile does nothing when the file already exists, and opening with append
            // false then truncates it.
            file.createNewFile()
            file.setWritable(true)
            fos = FileOutputStream(file, false)
        } catch (e: IOException) {
            e.printStackTrace()
            return
        }

        try {
            bitmap.compress(compressFormat, quality, fos)
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                fos.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
    }

    /**
     * a file to Bitmap
     *
     * @return Bitmap
     */
    fun convertFileToBitmap(file: File): Bitmap? {
        var bitmap: Bitmap? = null
        var fis: FileInputStream? = null
        try {
            fis = FileInputStream(file)
            // decodeStream returns null when the bytes cannot be decoded, so null covers both read
            // and decode failures.
            bitmap = BitmapFactory.decodeStream(fis)
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                fis?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
        return bitmap
    }
}
