/*
 * Menu action typed RANKING that names the social group by id.
 */
package com.lanvonor.domain.fichat

import evmero.ChatMenuItem

data class RankingMenuItemAction(val socialGroupId: Int) : FiChatMenu(), ChatMenuItem.ChatMenuItemAction {
    override val menuType: FiChatMenuType = FiChatMenuType.RANKING
}
