/*
 * Menu action typed SOCIAL_GROUP_MEMBER for one social group, with isEditable carried alongside.
 */
package com.lanvonor.domain.fichat

import evmero.ChatMenuItem

data class SocialGroupMemberMenuItemAction(
    val socialGroupId: Int,
    val isEditable: Boolean
) : FiChatMenu(), ChatMenuItem.ChatMenuItemAction {
    override val menuType: FiChatMenuType = FiChatMenuType.SOCIAL_GROUP_MEMBER
}
