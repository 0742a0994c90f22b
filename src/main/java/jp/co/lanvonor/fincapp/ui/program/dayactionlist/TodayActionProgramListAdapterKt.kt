/*
 * Converts domain program and latest-message objects into the view data that the today-action list
 * binds. A null message becomes an empty string, which the view holder treats as blank and uses to
 * hide the latest-message row.
 */
@file:JvmName("TodayActionProgramListAdapterKt")

package jp.co.lanvonor.fincapp.ui.program.dayactionlist

import com.lanvonor.domain.program.MissionProgramLatestMessage
import com.lanvonor.domain.program.MissionProgramWithDayActionList

fun MissionProgramLatestMessage.toLatestChatMessageViewData(): LatestChatMessageViewData {
    return LatestChatMessageViewData(
        messageId = messageId,
        roomId = roomId,
        hasRoomNotification = hasRoomNotification,
        senderIconUrl = senderIconUrl,
        message = message ?: ""
    )
}

fun MissionProgramWithDayActionList.toTodayActionProgramViewData(): TodayActionProgramViewData {
    return TodayActionProgramViewData(
        identifier = identifier,
        title = title,
        termDescription = termDescription,
        imageUrl = imageUrl.url,
        totalRewardMile = totalRewardMile
    )
}
