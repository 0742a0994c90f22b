/*
 * Menu action typed SOCIAL_GROUP_INVITATION, naming the social group by its id.
 */
package com.lanvonor.domain.fichat

import evmero.ChatMenuItem

data class SocialGroupInviteMenuItemAction(val socialGroupId: Int) : FiChatMenu(), ChatMenuItem.ChatMenuItemAction {
    override val menuType: FiChatMenuType = FiChatMenuType.SOCIAL_GROUP_INVITATION
}
