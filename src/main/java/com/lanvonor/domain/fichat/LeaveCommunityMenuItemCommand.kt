/*
 * Menu command that carries the action for leaving a community.
 */
package com.lanvonor.domain.fichat

import evmero.ChatMenuItem

data class LeaveCommunityMenuItemCommand(
    override val commandAction: FiChatCommandAction.LeaveCommunityAction
) : ChatMenuItem.ChatMenuItemCommand
