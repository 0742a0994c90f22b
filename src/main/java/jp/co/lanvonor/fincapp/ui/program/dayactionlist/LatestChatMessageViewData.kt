/*
 * Display data for one chat message preview; message and room ids may be null, other fields may
 * not.
 */
package jp.co.lanvonor.fincapp.ui.program.dayactionlist

import com.lanvonor.domain.newchat.Message
import com.lanvonor.domain.newchat.NewRoomId

data class LatestChatMessageViewData(
  val messageId: Message.UserMessage.Id?,
  val roomId: NewRoomId?,
  val hasRoomNotification: Boolean,
  val senderIconUrl: String,
  val message: String,)
