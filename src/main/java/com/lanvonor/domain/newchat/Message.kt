package com.lanvonor.domain.newchat

/**
 * Image yields the original image URL; Undefined yields an empty string.
 */
fun Message.UserMessage.Content.value(): String = when (this) {
    is Message.UserMessage.Content.Text -> text
    is Message.UserMessage.Content.Image -> image.originalImage.url
    is Message.UserMessage.Content.TextWithAction -> text
    is Message.UserMessage.Content.Undefined -> ""
}
