/*
 * Menu action for group invitation, typed GROUP_INVITATION and carrying the broadcast-post group's
 * owner info.
 */
package com.lanvonor.domain.fichat

import evmero.ChatMenuItem

data class GroupInviteMenuItemAction(
    val ownerInfo: FiChatRoomUniqueIdentifier.BroadcastPostGroupIdentifier.OwnerInfo
) : FiChatMenu(), ChatMenuItem.ChatMenuItemAction {
    override val menuType: FiChatMenuType = FiChatMenuType.GROUP_INVITATION
}
