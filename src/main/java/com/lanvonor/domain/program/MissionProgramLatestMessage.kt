/*
 * Holds a program room's newest message, whose id, text and room may each be absent.
 */
package com.lanvonor.domain.program

import com.lanvonor.domain.newchat.Message
import com.lanvonor.domain.newchat.NewRoomId

data class MissionProgramLatestMessage(
    val messageId: Message.UserMessage.Id?,
    val message: String?,
    val roomId: NewRoomId?,
    val hasRoomNotification: Boolean,
    val senderIconUrl: String
)
