/*
 * Converts a server command action into an evmero ChatMessageAction, choosing the domain command
 * by the concrete command DTO type. The message uuid is used only for capture-share commands.
 */
package com.lanvonor.data.fichat

import com.lanvonor.domain.common.model.chat.AmadeusIndirectMessageCommandDTO
import com.lanvonor.domain.common.model.chat.CommandActionDTO
import com.lanvonor.domain.common.model.chat.GroupChatRoomMessageCommandDTO
import com.lanvonor.domain.common.model.chat.MessageCaptureShareCommandDTO
import com.lanvonor.domain.fichat.FiChatCommandAction
import com.lanvonor.domain.fichat.FiChatRoomUniqueIdentifier

import evmero.ChatMessageAction

/**
 * Group chat commands carry the target room id from the DTO path parameters plus the raw request
 * JSON. Indirect Amadeus commands carry only the JSON. Any unlisted command type becomes
 * UnknownMessageCommand instead of failing.
 */
fun CommandActionDTO.convertToChatMessageAction(chatMessageUuid: String): ChatMessageAction {
    return when (val message = command) {
        is GroupChatRoomMessageCommandDTO -> FiChatCommandAction.GroupChatMessageCommand(
            groupChatRoomId = FiChatRoomUniqueIdentifier.FiChatRoomId.GroupChatRoomId(message.pathParams.groupChatRoomId),
            requestJsonObject = message.requestJsonObject
        )
        is AmadeusIndirectMessageCommandDTO -> FiChatCommandAction.AmadeusCommand.AmadeusIndirectMessageCommand(
            requestJsonObject = message.requestJsonObject
        )
        is MessageCaptureShareCommandDTO -> FiChatCommandAction.MessageCaptureShareAction(
            chatMessageUuid = chatMessageUuid
        )
        else -> FiChatCommandAction.UnknownMessageCommand
    }
}
