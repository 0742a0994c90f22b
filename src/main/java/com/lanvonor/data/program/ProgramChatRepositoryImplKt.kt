/*
 * Builds the domain chat container from the room response, filling one support slot and one group
 * slot.
 */
@file:JvmName("ProgramChatRepositoryImplKt")

package com.lanvonor.data.program

import co.jp.lanvonor.domain.common.toImageAggregate
import com.lanvonor.domain.newchat.NewRoomId
import com.lanvonor.domain.program.ChatRoomsContainer
import com.lanvonor.domain.program.MissionProgramChat

fun MissionProgramChatDTO.toDomain(): ChatRoomsContainer = ChatRoomsContainer(
    supportChat = programSupportChatRoom?.let { room ->
        MissionProgramChat.SupportChat(
            NewRoomId(room.master.id),
            room.postable,
            room.hasNotification,
            room.master.image.toImageAggregate()
        )
    } ?: MissionProgramChat.Undefined(),
    groupChat = programGroupChatRoom?.let { room ->
        MissionProgramChat.GroupChat(
            NewRoomId(room.master.id),
            room.postable,
            room.hasNotification,
            room.master.image.toImageAggregate()
        )
    } ?: MissionProgramChat.Undefined()
)
