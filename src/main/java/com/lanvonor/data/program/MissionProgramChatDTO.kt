/*
 * Gson body that names a program's group and support chat rooms. Both fields are nullable, so
 * either room may be absent.
 */
package com.lanvonor.data.program

import com.lanvonor.data.newchat.RoomDTO
import com.google.gson.annotations.SerializedName

data class MissionProgramChatDTO(
    @SerializedName("program_group_chat_room")
    val programGroupChatRoom: RoomDTO?,
    @SerializedName("program_support_chat_room")
    val programSupportChatRoom: RoomDTO?
)
