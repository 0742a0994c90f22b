/*
 * Turns a chat post into the multipart parts of an upload request. Text and stamp posts become one
 * form field each. An image post becomes a file part read through the content resolver, with
 * upload progress sent to the given observer.
 */
package com.lanvonor.data.fichat

import android.content.ContentResolver

import com.lanvonor.domain.fichat.FiChatMessagePostData

import io.reactivex.Observer

import okhttp3.MultipartBody

fun FiChatMessagePostData.convertToMultiPart(
    contentResolver: ContentResolver,
    uploadingProgress: Observer<*>
): List<MultipartBody.Part> {
    return when (this) {
        is FiChatMessagePostData.TextPostData -> {
            listOf(
                MultipartBody.Part.createFormData("text", text)
            )
        }
        is FiChatMessagePostData.ImagePostData -> {
            // listOfNotNull drops a null part from IOUtils.createPartFromUri, so an image post can
            // yield an empty list.
            listOfNotNull(
                IOUtils.createPartFromUri(
                    contentResolver,
                    imagePath,
                    "image",
                    uploadingProgress
                )
            )
        }
        is FiChatMessagePostData.StampPostData -> {
            listOf(
                MultipartBody.Part.createFormData("stamp_id", stampId.toString())
            )
        }
    }
}
