package com.lanvonor.domain.fichat

import evmero.ChatMenuItem

/**
 * Calls a chat bot into the room.
 */
data class ChatBotMenuItemCommand(
    val botName: String,
    override val commandAction: FiChatCommandAction
) : ChatMenuItem.ChatMenuItemCommand
