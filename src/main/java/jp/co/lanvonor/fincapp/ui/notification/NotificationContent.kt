/*
 * One NotificationViewItem row per NavigatorItem, matched in diffs by its id.
 */
package jp.co.lanvonor.fincapp.ui.notification

import com.lanvonor.domain.navigator.NavigatorItem

data class NotificationContent(val navigatorItem: NavigatorItem) : NotificationViewItem()
