/*
 * Converts chat vertical component DTOs into the domain VerticalComponent by mapping each content
 * entry by its runtime subtype. The message uuid is passed into every action conversion, and the
 * current user id is used to build the sender of quote contents. Content or quoted subtypes that
 * aren't matched become Unknown placeholders instead of failing.
 */
package com.lanvonor.data.fichat

import com.lanvonor.domain.common.model.chat.QuotedMessageDTO
import com.lanvonor.domain.common.model.chat.VerticalComponentDTO
import com.lanvonor.domain.common.toVideo
import com.lanvonor.domain.fichat.QuotedMessage
import com.lanvonor.domain.fichat.VerticalComponent

/**
 * Content order is kept as received, one domain content for each DTO entry.
 */
internal fun VerticalComponentDTO.convertToVerticalComponent(currentUserId: Int, chatMessageUuid: String): VerticalComponent {
    return VerticalComponent(data.map { it.mapContent(currentUserId, chatMessageUuid) })
}

private fun VerticalComponentDTO.ContentDTO.mapContent(currentUserId: Int, messageUuid: String): VerticalComponent.Content {
    return when (this) {
        is VerticalComponentDTO.TextContentDTO -> VerticalComponent.Content.TextContent(
            text = text,
            action = action?.let { it.convertToChatMessageAction(messageUuid) }
        )
        is VerticalComponentDTO.ImagesContentDTO -> {
            // Only the first image entry is used; first() throws on an empty list, and the cast
            // throws if that entry isn't an ImageContentDTO.
            val content = (data.first() as VerticalComponentDTO.ImageContentDTO)
            // Aspect is height over width in float division, e.g. 1200/800 gives 1.5; a zero width
            // yields Infinity or NaN rather than an exception.
            VerticalComponent.Content.ImageContent(
                image = content.image.toImageUrl(),
                aspect = content.image.original.height.toFloat() / content.image.original.width,
                action = content.action?.let { it.convertToChatMessageAction(messageUuid) }
            )
        }
        is VerticalComponentDTO.StampContentDTO -> VerticalComponent.Content.StampContent(
            stampId = stampId,
            action = action?.let { it.convertToChatMessageAction(messageUuid) }
        )
        is VerticalComponentDTO.HTMLContentDTO -> VerticalComponent.Content.HTMLContent(html)
        is VerticalComponentDTO.QuoteContentDTO -> {
            // Unknown quoted parts are dropped first; then the first of each kind (text, image,
            // stamp) is kept, so later entries of the same kind are ignored and any missing kind
            // becomes null.
            val allQuotedMessage = data.map { it.convertQuotedMessage() }
                .filterNot { it is QuotedMessage.UnknownQuotedMessage }

            VerticalComponent.Content.QuoteContent(
                quotedTextMessage = allQuotedMessage.filterIsInstance<QuotedMessage.QuotedTextMessage>().firstOrNull(),
                quotedImageMessage = allQuotedMessage.filterIsInstance<QuotedMessage.QuotedImageMessage>().firstOrNull(),
                quotedStampMessage = allQuotedMessage.filterIsInstance<QuotedMessage.QuotedStampMessage>().firstOrNull(),
                sender = sender.convertToChatMember(currentUserId)
            )
        }
        is VerticalComponentDTO.SeparatorContentDTO -> VerticalComponent.Content.SeparatorContent()
        is VerticalComponentDTO.VideoContentDTO -> VerticalComponent.Content.VideoContent(
            video = video.toVideo(),
            action = action?.let { it.convertToChatMessageAction(messageUuid) }
        )
        else -> VerticalComponent.Content.UnknownContent
    }
}

/**
 * Any quoted subtype not listed here becomes UnknownQuotedMessage, which the quote content mapping
 * filters out.
 */
internal fun QuotedMessageDTO.convertQuotedMessage(): QuotedMessage {
    return when (this) {
        is QuotedMessageDTO.QuotedStampMessageDTO -> QuotedMessage.QuotedStampMessage(stampId = stampId)
        is QuotedMessageDTO.QuotedTextMessageDTO -> QuotedMessage.QuotedTextMessage(text = text)
        is QuotedMessageDTO.QuotedImageMessageDTO -> QuotedMessage.QuotedImageMessage(imageUrl = image.toImageUrl())
        else -> QuotedMessage.UnknownQuotedMessage
    }
}
