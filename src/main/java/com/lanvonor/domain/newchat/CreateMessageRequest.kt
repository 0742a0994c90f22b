/*
 * Describes a chat message about to be posted, either plain text or an image, tagged with a fresh
 * random UUID that serves as its posting identifier; toPostingMessage wraps the whole request in a
 * Message.PostingMessage.
 */
package com.lanvonor.domain.newchat

import android.content.ContentResolver
import android.net.Uri
import evmero.ChatMessagePostData
import evmero.PostingMessageIdentifier
import io.reactivex.subjects.BehaviorSubject
import java.util.UUID

data class CreateMessageRequest(
    val uuid: Uuid,
    val content: Content
) : ChatMessagePostData {

    companion object {
        /**
         * Each call makes a new uuid, so two requests with identical text still differ.
         */
        fun createText(text: String): CreateMessageRequest =
            CreateMessageRequest(
                uuid = Uuid(UUID.randomUUID().toString()),
                content = Content.Text(text)
            )

        /**
         * imageUrl is parsed from the S3Image's string and paired with its width and height, while
         * fileUri is kept alongside the given ContentResolver.
         */
        fun createImage(contentResolver: ContentResolver, image: S3Image, fileUri: Uri): CreateMessageRequest =
            CreateMessageRequest(
                uuid = Uuid(UUID.randomUUID().toString()),
                content = Content.Image(
                    contentResolver = contentResolver,
                    imageUrl = Uri.parse(image.imageUrl),
                    width = image.width,
                    height = image.height,
                    fileUri = fileUri
                )
            )
    }

    data class Uuid(val value: String) : PostingMessageIdentifier

    sealed class Content {
        data class Text(val text: String) : CreateMessageRequest.Content()

        data class Image(
            val contentResolver: ContentResolver,
            val imageUrl: Uri,
            val width: Int,
            val height: Int,
            val fileUri: Uri
        ) : CreateMessageRequest.Content() {
            /**
             * Declared in the body, so data class equals and copy ignore it; being a
             * BehaviorSubject, a late subscriber still receives the latest emitted value.
             */
            val uploadingProgress: BehaviorSubject<Any> = BehaviorSubject.create()
        }
    }

    fun toPostingMessage(): Message.PostingMessage =
        Message.PostingMessage(
            this
        )
}
