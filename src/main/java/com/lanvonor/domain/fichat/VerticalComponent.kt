/*
 * Models one chat element as an ordered list of sealed Content variants stacked vertically, so
 * consumers can handle every variant in an exhaustive when. Text, image, video and stamp variants
 * each carry an optional ChatMessageAction.
 */
package com.lanvonor.domain.fichat

import com.lanvonor.domain.common.ImageUrl
import com.lanvonor.domain.common.Video
import evmero.ChatMessageAction

/**
 * 1つのVerticalComponentに縦に関連付けられたContentをまとめたもの
 */
data class VerticalComponent(
    val contents: List<Content>) {
    /**
     * 1つのVerticalComponentに属する要素
     */
    sealed class Content {
        /**
         * A singleton object, so every UnknownContent reference is the same instance.
         */
        object UnknownContent : Content()
        data class TextContent(
            val text: String,
            val action: ChatMessageAction?
        ): Content()

        data class ImageContent(
            val image: ImageUrl,
            val aspect: Float,
            val action: ChatMessageAction?
        ): Content()

        data class VideoContent(
            val video: Video,
            val action: ChatMessageAction?
        ): Content()

        /**
         * imageUrl defaults to null, so a stamp can be built from its id and action alone.
         */
        data class StampContent(
            val stampId: Int,
            val action: ChatMessageAction?,
            val imageUrl: String? = null
        ): Content()

        /**
         * A plain class rather than data or object, so two separators compare equal only by
         * identity.
         */
        class SeparatorContent : Content()

        /**
         * The three quoted-message fields are separately nullable, while sender is always
         * required.
         */
        data class QuoteContent(
            val quotedTextMessage: QuotedMessage.QuotedTextMessage?,
            val quotedImageMessage: QuotedMessage.QuotedImageMessage?,
            val quotedStampMessage: QuotedMessage.QuotedStampMessage?,
            val sender: FiChatMember
        ): Content()

        /**
         * Unlike the text, image, video and stamp variants, it has no action.
         */
        data class HTMLContent(
            val html: String
        ): Content()
    }
}
