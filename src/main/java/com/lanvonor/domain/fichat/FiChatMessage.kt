/*
 * Sealed chat message base; every subclass must supply a date and a message UUID.
 */
package com.lanvonor.domain.fichat

import evmero.ChatMessage

import java.util.Date

sealed class FiChatMessage : ChatMessage {
    abstract override val date: Date
    abstract val uuid: FiChatRoomUniqueIdentifier.FiChatMessageUuid
}
