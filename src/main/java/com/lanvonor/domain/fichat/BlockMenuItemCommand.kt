/*
 * Menu commands for a room's user-block item. Both subclasses share the USER_BLOCK menu type and
 * differ only in the flag passed to UserBlockSettingAction: true to block, false to unblock.
 */
package com.lanvonor.domain.fichat

import evmero.ChatMenuItem

/**
 * Blocks or unblocks the other member of a one-to-one room.
 */
sealed class BlockMenuItemCommand(val fincUserId: Int) : FiChatMenu(), ChatMenuItem.ChatMenuItemCommand {
    override val menuType: FiChatMenuType = FiChatMenuType.USER_BLOCK

    class BlockUserMenuItemCommand(fincUserId: Int) : BlockMenuItemCommand(fincUserId) {
        override val commandAction: FiChatCommandAction = FiChatCommandAction.UserBlockSettingAction(fincUserId, true)
    }

    class UnBlockUserMenuItemCommand(fincUserId: Int) : BlockMenuItemCommand(fincUserId) {
        override val commandAction: FiChatCommandAction = FiChatCommandAction.UserBlockSettingAction(fincUserId, false)
    }
}
