/*
 * Models received chat messages as a closed set of kinds, each with a uuid, an Int id and a date,
 * and all but two also holding the sending FiChatMember. Only TextMessage derives extra state, its
 * URL list and ownership flag, when it is built.
 */
package com.lanvonor.domain.fichat

import com.lanvonor.domain.common.Video
import com.lanvonor.domain.fichat.FiChatRoomUniqueIdentifier.FiChatMessageUuid

import evmero.ChatMessageAction
import evmero.OGPHolder

import java.util.Date

/**
 * Because the class is sealed, a when over its subclasses can be exhaustive without an else
 * branch.
 */
sealed class FiChatReceivedMessage : FiChatMessage() {
    abstract val id: Int
    abstract override val date: Date

    data class TextMessage(
        override val uuid: FiChatMessageUuid,
        val text: String,
        override val id: Int,
        override val date: Date,
        val sender: FiChatMember
    ) : FiChatReceivedMessage(), OGPHolder {

        /**
         * Extracted once at construction; being a body property, it is left out of equals,
         * hashCode and toString, and copy(text = ...) reruns the extraction.
         */
        override val urls: List<String> = UrlTextUtils.getUrlsFromText(text)

        /**
         * Captures sender.isMe at construction rather than reading it on each access.
         */
        override val isMine: Boolean = sender.isMe
    }

    data class StampMessage(
        override val uuid: FiChatMessageUuid,
        val stampId: Int,
        override val id: Int,
        override val date: Date,
        val sender: FiChatMember
    ) : FiChatReceivedMessage()

    data class ImageMessage(
        override val uuid: FiChatMessageUuid,
        val imageUrl: String,
        val action: ChatMessageAction?,
        override val id: Int,
        override val date: Date,
        val sender: FiChatMember
    ) : FiChatReceivedMessage()

    data class VerticalComponentMessage(
        override val uuid: FiChatMessageUuid,
        val verticalComponent: VerticalComponent,
        override val id: Int,
        override val date: Date,
        val sender: FiChatMember
    ) : FiChatReceivedMessage()

    data class VideoMessage(
        override val uuid: FiChatMessageUuid,
        val video: Video,
        override val id: Int,
        override val date: Date,
        val sender: FiChatMember
    ) : FiChatReceivedMessage()

    /**
     * NotificationMessage has no sender, so code that reads sender must handle it separately.
     */
    data class NotificationMessage(
        override val uuid: FiChatMessageUuid,
        val title: String,
        override val id: Int,
        override val date: Date
    ) : FiChatReceivedMessage()

    /**
     * UnknownMessage keeps only uuid, id and date.
     */
    data class UnknownMessage(
        override val uuid: FiChatMessageUuid,
        override val id: Int,
        override val date: Date
    ) : FiChatReceivedMessage()

    data class HTMLMessage(
        override val uuid: FiChatMessageUuid,
        val html: String,
        override val id: Int,
        override val date: Date,
        val sender: FiChatMember
    ) : FiChatReceivedMessage()
}
