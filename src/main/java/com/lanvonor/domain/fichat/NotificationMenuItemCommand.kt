package com.lanvonor.domain.fichat

import evmero.ChatMenuItem

/**
 * The item offers the opposite of the current setting: an enabled room offers switching off.
 */
sealed class NotificationMenuItemCommand : FiChatMenu(), ChatMenuItem.ChatMenuItemCommand {
    override val menuType: FiChatMenuType = FiChatMenuType.NOTIFICATION_SETTING

    class EnabledNotificationMenuItemCommand : NotificationMenuItemCommand() {
        override val commandAction: FiChatCommandAction = FiChatCommandAction.NotificationSettingAction(false)
    }

    class DisabledNotificationMenuItemCommand : NotificationMenuItemCommand() {
        override val commandAction: FiChatCommandAction = FiChatCommandAction.NotificationSettingAction(true)
    }
}
