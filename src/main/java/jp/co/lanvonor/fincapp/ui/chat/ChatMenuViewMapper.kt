/*
 * Converts domain chat menu items into option-menu view data, as an RxJava Function. apply matches
 * the item's concrete type and builds a FincMenuItem from the item's menuType id plus a string and
 * a drawable resource. It then pairs that FincMenuItem with the original item. Items of any type
 * not listed produce no view data, so the result is null.
 */
package jp.co.lanvonor.fincapp.ui.chat

import com.lanvonor.domain.fichat.BlockMenuItemCommand
import com.lanvonor.domain.fichat.GroupInviteMenuItemAction
import com.lanvonor.domain.fichat.LeavingCommunityMenuItemAction
import com.lanvonor.domain.fichat.NotificationMenuItemCommand
import com.lanvonor.domain.fichat.RankingMenuItemAction
import com.lanvonor.domain.fichat.SocialGroupInviteMenuItemAction
import com.lanvonor.domain.fichat.SocialGroupMemberMenuItemAction
import com.lanvonor.domain.fichat.SocialGroupSettingMenuItemAction
import com.lanvonor.socialgroup.common.FincMenuItem

import evmero.ChatMenuItem

import io.reactivex.functions.Function

import jp.co.fincapp.R

/**
 * Has no fields, so one instance can be reused across calls and streams.
 */
class ChatMenuViewMapper : Function<ChatMenuItem, FiChatOptionMenuViewData?> {
    /**
     * The notification branches show the action that flips the current state. An
     * enabled-notification command gets the switch-off label and icon, and a disabled one gets the
     * switch-on pair. SocialGroupInviteMenuItemAction and GroupInviteMenuItemAction map to the
     * same invite label and icon, so they look identical in the menu.
     */
    override fun apply(menuItem: ChatMenuItem): FiChatOptionMenuViewData? {
        // Every branch reuses menuItem.menuType.id as the menu id, so the id always comes from the
        // domain item and only the label and icon are chosen here.
        val fincMenuItem: FincMenuItem? =
            when (menuItem) {

                is NotificationMenuItemCommand.EnabledNotificationMenuItemCommand ->
                    FincMenuItem(
                        menuItem.menuType.id,
                        R.string.group_menu_switch_off_notifications,
                        R.drawable.ic_menu_notification_off_36
                    )
                is NotificationMenuItemCommand.DisabledNotificationMenuItemCommand ->
                    FincMenuItem(
                        menuItem.menuType.id,
                        R.string.group_menu_switch_on_notifications,
                        R.drawable.ic_menu_notification_on_36
                    )
                is BlockMenuItemCommand.BlockUserMenuItemCommand ->
                    FincMenuItem(
                        menuItem.menuType.id,
                        R.string.group_block_user,
                        R.drawable.ic_menu_block_36
                    )
                is BlockMenuItemCommand.UnBlockUserMenuItemCommand ->
                    FincMenuItem(
                        menuItem.menuType.id,
                        R.string.group_block_unblock_user,
                        R.drawable.ic_menu_unblock_36
                    )
                is SocialGroupInviteMenuItemAction ->
                    FincMenuItem(
                        menuItem.menuType.id,
                        R.string.group_menu_invite,
                        R.drawable.ic_menu_invite_36
                    )
                is SocialGroupMemberMenuItemAction ->
                    FincMenuItem(
                        menuItem.menuType.id,
                        R.string.group_menu_members,
                        R.drawable.ic_menu_member_36
                    )
                is SocialGroupSettingMenuItemAction ->
                    FincMenuItem(
                        menuItem.menuType.id,
                        R.string.group_menu_settings,
                        R.drawable.ic_menu_settings_36
                    )
                is RankingMenuItemAction ->
                    FincMenuItem(
                        menuItem.menuType.id,
                        R.string.group_menu_ranking,
                        R.drawable.ic_menu_ranking_36
                    )
                is GroupInviteMenuItemAction ->
                    FincMenuItem(
                        menuItem.menuType.id,
                        R.string.group_menu_invite,
                        R.drawable.ic_menu_invite_36
                    )
                is LeavingCommunityMenuItemAction ->
                    FincMenuItem(
                        menuItem.menuType.id,
                        R.string.community_menu_leaving,
                        R.drawable.ic_menu_leave_36
                    )
                else -> null
            }
        // let runs only for a matched type and keeps the original menuItem next to its display
        // item. Any ChatMenuItem outside the ten listed types skips the let and returns null.
        return fincMenuItem?.let { FiChatOptionMenuViewData(menuItem, it) }
    }
}
