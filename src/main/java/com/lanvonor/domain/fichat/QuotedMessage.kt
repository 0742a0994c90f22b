/*
 * A reply's quote, one case per message kind, with UnknownQuotedMessage for anything else.
 */
package com.lanvonor.domain.fichat

import com.lanvonor.domain.common.ImageUrl

/**
 * The message a reply quotes.
 */
sealed class QuotedMessage {
    data class QuotedTextMessage(val text: String) : QuotedMessage()
    data class QuotedImageMessage(val imageUrl: ImageUrl) : QuotedMessage()
    /**
     * imageUrl is optional here and defaults to null.
     */
    data class QuotedStampMessage(val stampId: Int, val imageUrl: String? = null) : QuotedMessage()
    object UnknownQuotedMessage : QuotedMessage()
}
