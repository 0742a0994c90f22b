/*
 * Resolves an image document URI to a file path. It takes the part of the document id after the
 * colon and looks it up in the external MediaStore images table. The handled failure cases return
 * an empty string rather than null.
 */
package com.lanvonor.data.fichat

import android.content.ContentResolver
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.MediaStore

import java.io.Serializable

object CameraManager {

    data class PreparedImage(
        val uriString: String,
        val rotation: Int
    ) : Serializable

    @JvmStatic
    fun getExternalFilePathFromImageId(contentResolver: ContentResolver, imageUri: Uri?): String {
        if (imageUri == null) return ""
        val wholeID = DocumentsContract.getDocumentId(imageUri)

        // A document id such as "image:42" splits into "image" and "42". Without a colon the list
        // has one element and the function returns "".
        val id = wholeID.split(":").also { if (it.size < 2) return "" }[1]

        val column = arrayOf(MediaStore.Images.Media.DATA)
        val sel = MediaStore.Images.Media._ID + "=?"
        val cursor = contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            column, sel, arrayOf(id), null
        )

        var filePath = ""
        if (cursor != null) {
            val columnIndex = cursor.getColumnIndex(column[0])
            // getColumnIndex gives -1 when the DATA column is absent, so the cursor is closed
            // before the early return.
            if (columnIndex == -1) {
                cursor.close()
                return ""
            }
            // With no matching row, filePath stays "" and the cursor is still closed.
            if (cursor.moveToFirst()) filePath = cursor.getString(columnIndex)
            cursor.close()
        }
        return filePath
    }
}
