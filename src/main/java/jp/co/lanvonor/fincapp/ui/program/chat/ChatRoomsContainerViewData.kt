/*
 * Holds the optional support and group chat view data for one container.
 */
package jp.co.lanvonor.fincapp.ui.program.chat

data class ChatRoomsContainerViewData(
  val supportChat: MissionProgramChatViewData?,
  val groupChat: MissionProgramChatViewData?
)
