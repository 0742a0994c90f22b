/*
 * Converts domain chat models into tab view data, using each subclass's default tab position and
 * title.
 */
@file:JvmName("MissionProgramChatViewDataKt")

package jp.co.lanvonor.fincapp.ui.program.chat

import com.lanvonor.domain.program.ChatRoomsContainer
import com.lanvonor.domain.program.MissionProgramChat

/**
 * Each field becomes null when its chat is Undefined.
 */
fun ChatRoomsContainer.toViewData() = ChatRoomsContainerViewData(
  supportChat = supportChat.toViewData(),
  groupChat = groupChat.toViewData()
)

fun MissionProgramChat.toViewData(): MissionProgramChatViewData? = when (this) {
  is MissionProgramChat.SupportChat -> MissionProgramChatViewData.SupportChatViewData(
    _roomId = roomId,
    _postable = postable,
    _hasNotification = hasNotification,
    _image = image
  )
  is MissionProgramChat.GroupChat -> MissionProgramChatViewData.GroupChatViewData(
    _roomId = roomId,
    _postable = postable,
    _hasNotification = hasNotification,
    _image = image
  )
  is MissionProgramChat.Undefined -> null
}
