/*
 * Base class for one notification channel. A subclass supplies the id and the channel object; the
 * shared methods register the channel, build notifications for it, check whether the user blocked
 * it and pick the matching settings screen.
 */
package jp.co.lanvonor.fincapp.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

/**
 * 通知チャンネルを作成し、そのチャンネルの通知を組み立てる
 */
abstract class NotificationChannelHelper {

    abstract val channelId: String

    abstract fun newChannel(context: Context): NotificationChannel

    /**
     * チャンネルを（無ければ）登録してから、そのチャンネルの Builder を返す
     */
    fun newBuilder(context: Context): NotificationCompat.Builder {
        // Runs on every call. For an existing id, Android keeps the user's settings and updates
        // only the name and description. If the service is missing, a builder is still returned.
        context.getSystemService(NotificationManager::class.java)?.createNotificationChannel(newChannel(context))
        return NotificationCompat.Builder(context, channelId)
    }

    /**
     * アプリ全体の通知とこのチャンネルの通知が有効かどうか
     */
    fun isChannelEnabled(context: Context): NotificationsEnableType {
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            return NotificationsEnableType.DISABLE_APP
        }
        val channel = context.getSystemService(NotificationManager::class.java)?.getNotificationChannel(channelId)
        // A channel not yet created (null) counts as enabled. The app-wide check runs first, so
        // DISABLE_APP wins when both are off.
        return if (channel != null && channel.importance == NotificationManager.IMPORTANCE_NONE) {
            NotificationsEnableType.DISABLE_CHANNEL
        } else {
            NotificationsEnableType.ENABLE
        }
    }

    /**
     * 無効になっている方（アプリ全体またはこのチャンネル）の設定画面を開くIntent
     */
    fun createSettingIntent(context: Context, type: NotificationsEnableType): Intent =
        if (type == NotificationsEnableType.DISABLE_CHANNEL) {
            Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                .putExtra(Settings.EXTRA_CHANNEL_ID, channelId)
        } else {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        }

    enum class NotificationsEnableType {
        ENABLE,
        DISABLE_APP,
        DISABLE_CHANNEL
    }
}
