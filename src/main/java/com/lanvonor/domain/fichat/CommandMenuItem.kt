/*
 * A menu command that wraps any FiChatCommandAction and adds no data of its own.
 */
package com.lanvonor.domain.fichat

import evmero.ChatMenuItem

data class CommandMenuItem(override val commandAction: FiChatCommandAction) : ChatMenuItem.ChatMenuItemCommand
