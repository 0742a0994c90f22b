/*
 * Each subclass passes its fixed message type up through the constructor.
 */
package com.lanvonor.domain.fichat

import android.net.Uri

import evmero.ChatMessagePostData

import java.util.UUID

/**
 * メッセージの投稿に必要なデータ群
 */
sealed class FiChatMessagePostData(val messageType: FiChatMessageType) : ChatMessagePostData {
    /**
     * Each instance draws a fresh random UUID when it is created, so two posts with identical
     * content still get different uuids.
     */
    val uuid: FiChatRoomUniqueIdentifier.FiChatMessageUuid = FiChatRoomUniqueIdentifier.FiChatMessageUuid(UUID.randomUUID().toString())

    class TextPostData(val text: String) : FiChatMessagePostData(FiChatMessageType.TEXT)
    class StampPostData(val stampId: Int) : FiChatMessagePostData(FiChatMessageType.STAMP)
    class ImagePostData(val imagePath: Uri) : FiChatMessagePostData(FiChatMessageType.IMAGE)
}
