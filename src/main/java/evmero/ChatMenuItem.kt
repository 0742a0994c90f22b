/*
 * Menu items are either command items with a command action, or actions.
 */
package evmero

import com.lanvonor.domain.fichat.FiChatCommandAction

interface ChatMenuItem {

    interface ChatMenuItemCommand : ChatMenuItem {
        val commandAction: FiChatCommandAction
    }

    interface ChatMenuItemAction : ChatMenuItem
}
