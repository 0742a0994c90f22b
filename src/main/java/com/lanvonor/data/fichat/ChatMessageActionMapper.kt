/*
 * Maps a message action DTO to an evmero ChatMessageAction, building deep links here and
 * delegating commands to the command mapper.
 */
package com.lanvonor.data.fichat

import com.lanvonor.domain.common.model.chat.ChatMessageActionDTO
import com.lanvonor.domain.common.model.chat.CommandActionDTO
import com.lanvonor.domain.common.model.chat.DeeplinkActionDTO

import evmero.ChatMessageAction

fun ChatMessageActionDTO.convertToChatMessageAction(chatMessageUuid: String): ChatMessageAction {
    // Without an else, these two subtypes are all the cases. The smart cast makes the command call
    // resolve to the CommandActionDTO extension rather than recursing.
    return when (this) {
        is DeeplinkActionDTO -> ChatMessageAction.ChatDeeplinkMessageAction(
            url = url
        )
        is CommandActionDTO -> convertToChatMessageAction(chatMessageUuid)
    }
}
