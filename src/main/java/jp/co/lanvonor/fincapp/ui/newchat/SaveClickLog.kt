/*
 * Logs a click on a program chat message with an action as a ClickEventLog through the Kinesis
 * Firehose tracker singleton, tagged with room and message ids.
 */
package jp.co.lanvonor.fincapp.ui.newchat

import jp.co.lanvonor.analytics.tracking.models.internal.ClickEventLog
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker

internal suspend fun saveClickLog(roomId: Long, messageId: Long) {
    KinesisFirehoseTracker.getInstance().saveFincAppActionLog(
        ClickEventLog(
            "mission_program_chat_room",
            "program_chat_text_with_action"
        ).apply {
            appendExtra("room_id", roomId.toString())
            appendExtra("message_id", messageId.toString())
        }
    )
}
