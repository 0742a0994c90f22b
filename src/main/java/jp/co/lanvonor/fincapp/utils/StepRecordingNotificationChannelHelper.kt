/*
 * Channel helper for step recording: a fixed id, a name read from a string resource each time the
 * channel is built, and IMPORTANCE_LOW, which shows notifications without sound.
 */
package jp.co.lanvonor.fincapp.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import jp.co.fincapp.R

/**
 * 歩数計測中の常駐通知のチャンネル。音を鳴らさない。
 */
class StepRecordingNotificationChannelHelper : NotificationChannelHelper() {
    override val channelId = "finc_app_step_recording"

    override fun newChannel(context: Context) = NotificationChannel(
            channelId,
            context.getString(R.string.notification_channel_step_recording),
            NotificationManager.IMPORTANCE_LOW)
}
