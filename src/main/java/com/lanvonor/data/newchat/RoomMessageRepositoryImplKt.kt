/*
 * Converts a CreateMessageRequest into the shapes the chat service accepts. toDTO builds a
 * CreateMessageDTO whose content type is "text" or "image", paired with the matching detail
 * object. The private toMultipart helpers instead produce form-data parts keyed by bracketed names
 * such as content[textDetail][text], with the uuid part placed first.
 */
package com.lanvonor.data.newchat

import com.lanvonor.data.fichat.IOUtils
import com.lanvonor.domain.newchat.CreateMessageRequest

import okhttp3.MultipartBody

/**
 * The content's parts are spread after the uuid part, so a text message yields three parts in
 * order: uuid, content[type] and content[textDetail][text].
 */
private fun CreateMessageRequest.toMultipart(): List<MultipartBody.Part> =
    listOf(
        MultipartBody.Part.createFormData("uuid", uuid.value),
        *(when (val c = content) {
            is CreateMessageRequest.Content.Text -> c.toMultipart()
            is CreateMessageRequest.Content.Image -> c.toMultipart()
        }.toTypedArray())
    )

private fun CreateMessageRequest.Content.Text.toMultipart(): List<MultipartBody.Part> =
    listOf(
        MultipartBody.Part.createFormData("content[type]", "text"),
        MultipartBody.Part.createFormData("content[textDetail][text]", text)
    )

/**
 * listOfNotNull drops a null result from createPartFromUri, leaving only the content[type] part.
 * The contentResolver and uploadingProgress come from the request itself.
 */
private fun CreateMessageRequest.Content.Image.toMultipart(): List<MultipartBody.Part> =
    listOfNotNull(
        MultipartBody.Part.createFormData("content[type]", "image"),
        IOUtils.createPartFromUri(
            contentResolver,
            imageUrl,
            "content[imageDetail][image]",
            uploadingProgress
        )
    )

/**
 * For an image, size receives the URI's string form, and width and height are copied unchanged.
 * Only the detail object matching the type is passed to the DTO.
 */
fun CreateMessageRequest.toDTO(): CreateMessageDTO =
    CreateMessageDTO(
        uuid = uuid.value,
        content = when (val c = content) {
            is CreateMessageRequest.Content.Text -> CreateMessageDTO.ContentDTO(
                type = "text",
                textDetail = CreateMessageDTO.ContentDTO.TextDetailDTO(
                    text = c.text,
                )
            )
            is CreateMessageRequest.Content.Image -> CreateMessageDTO.ContentDTO(
                type = "image",
                imageDetail = CreateMessageDTO.ContentDTO.ImageDetailDTO(
                    size = c.imageUrl.toString(),
                    width = c.width,
                    height = c.height
                )
            )
        }
    )
