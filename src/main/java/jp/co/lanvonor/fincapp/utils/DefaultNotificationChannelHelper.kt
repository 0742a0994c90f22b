/*
 * Supplies the default notification channel, with a fixed id, a localized name from string
 * resources and default importance.
 */
package jp.co.lanvonor.fincapp.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import jp.co.fincapp.R

class DefaultNotificationChannelHelper : NotificationChannelHelper() {
    override val channelId = "finc_app_default"

    override fun newChannel(context: Context) = NotificationChannel(
            channelId,
            context.getString(R.string.notification_channel_default),
            NotificationManager.IMPORTANCE_DEFAULT)
}
