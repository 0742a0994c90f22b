/*
 * Builds a bottom-sheet menu for one social group and routes taps on its items. At construction it
 * fills a FincMenuFragment with member-list and settings entries and installs a listener that
 * opens the matching screen. show must run before any tap, since it records the context used to
 * start activities and the display time sent in click logs. Ids the listener does not handle go to
 * onItemClick.
 */
package com.lanvonor.socialgroup.common

import android.content.Context

import androidx.fragment.app.FragmentManager

import java.util.Date
import java.util.TimeZone

import jp.co.lanvonor.analytics.tracking.models.internal.ActionLog
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker
import jp.co.lanvonor.fincapp.domain.model.socialgroup.SocialGroup
import jp.co.lanvonor.fincapp.ui.socialgroup.groupedit.EditGroupActivity
import jp.co.lanvonor.fincapp.ui.socialgroup.invitation.InvitableUserListActivity
import jp.co.lanvonor.fincapp.ui.socialgroup.invitation.groupuserlist.GroupUserListActivity
import jp.co.lanvonor.fincapp.utils.FincAccountUtils
import jp.co.fincapp.R

class DefaultGroupMenu(val socialGroup: SocialGroup) {
    lateinit var context: Context
    var onItemClick: OnItemClickListener? = null
    /**
     * Passed to the click log as its source; it stays "undefined" unless the caller sets it.
     */
    var source: String = "undefined"
    private val DISPLAY_NAME_GROUP_MENU = "group_menu"
    /**
     * Set by show and logged as the time the menu was displayed; reading it before show throws,
     * since it is lateinit.
     */
    lateinit var displayedAt: Date

    interface OnItemClickListener {
        fun onItemClick(item: FincMenuItem)
    }

    val fincMenuFragment: FincMenuFragment = FincMenuFragment().apply {

        // Item ids: 0 = invite members, 1 = member list, 3 = group settings
        val defaultSocialGroupMenuItems = mutableListOf(
            FincMenuItem(1, R.string.group_menu_members, R.drawable.ic_menu_member_36),
            FincMenuItem(3, R.string.group_menu_settings, R.drawable.ic_menu_settings_36)
        )

        // 自動グループは「グループプロフィールの設定」と「グループメンバー招待」はできないのでそれらを削除する
        if (socialGroup.groupType == SocialGroup.GroupType.AUTOMATIC) {
            // Of the two defaults only id 3 matches, so an automatic group's menu starts with the
            // member list alone.
            defaultSocialGroupMenuItems.removeAll { it.itemId == 0 || it.itemId == 3 }
        }
        addItems(defaultSocialGroupMenuItems)

        setItemListener {
            // Reads the context stored by show at tap time, not the one present at construction.
            val ctx = context ?: return@setItemListener
            when (it.itemId) {
                1 -> {
                    val intent = GroupUserListActivity.createIntent(ctx, socialGroup.socialGroupId)
                    ctx.startActivity(intent)
                    this.dismiss()
                }
                3 -> {
                    val intent = EditGroupActivity.createIntent(ctx, socialGroup.socialGroupId)
                    ctx.startActivity(intent)
                    this.dismiss()
                }
                0 -> {
                    val intent = InvitableUserListActivity.createIntent(ctx, socialGroup.socialGroupId)

                    val userId = FincAccountUtils.getUserId()

                    // The logged span runs from displayedAt, set by show, to the moment of the
                    // tap, in the device's default time zone.
                    val actionLog = ActionLog(userId.toString(), DISPLAY_NAME_GROUP_MENU, displayedAt, Date(), TimeZone.getDefault())
                    actionLog.appendAction("click")?.appendSource(source)
                    KinesisFirehoseTracker.getInstance().saveClickLog(actionLog)

                    ctx.startActivity(intent)
                    this.dismiss()
                }
                else -> {
                    // Ids added later through addItems or replaceItem land here; the menu is not
                    // dismissed, so the listener must do that itself if needed.
                    this@DefaultGroupMenu.onItemClick?.onItemClick(it)
                }
            }
        }
    }

    fun replaceItem(item: FincMenuItem) {
        fincMenuFragment.replaceItem(item)
    }

    fun addItems(items: List<FincMenuItem>) {
        fincMenuFragment.addItems(items)
    }

    fun show(context: Context, fragmentManager: FragmentManager) {
        displayedAt = Date()
        this.context = context
        fincMenuFragment.show(fragmentManager, fincMenuFragment.tag)
    }

    fun dismiss() {
        fincMenuFragment.dismiss()
    }
}
