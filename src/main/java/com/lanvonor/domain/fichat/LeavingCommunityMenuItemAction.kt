/*
 * Menu action typed LEAVING_COMMUNITY that carries the leave-community command as its payload.
 */
package com.lanvonor.domain.fichat

import evmero.ChatMenuItem

data class LeavingCommunityMenuItemAction(
    val leaveCommunityMenuItemCommand: LeaveCommunityMenuItemCommand
) : FiChatMenu(), ChatMenuItem.ChatMenuItemAction {
    override val menuType: FiChatMenuType = FiChatMenuType.LEAVING_COMMUNITY
}
