package jp.co.lanvonor.fincapp.ui.notification

/**
 * The single row shown when the loaded notification list is empty.
 */
object NotificationContentEmpty : NotificationViewItem()
