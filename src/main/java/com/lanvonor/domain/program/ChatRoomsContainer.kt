/*
 * Pairs a mission program's support chat with its group chat.
 */
package com.lanvonor.domain.program

data class ChatRoomsContainer(
    val supportChat: MissionProgramChat,
    val groupChat: MissionProgramChat
)
