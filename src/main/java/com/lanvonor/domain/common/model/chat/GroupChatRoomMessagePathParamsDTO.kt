/*
 * Typed path parameters for group chat room message commands, holding the numeric room id.
 */
package com.lanvonor.domain.common.model.chat

import com.google.gson.annotations.SerializedName

data class GroupChatRoomMessagePathParamsDTO(
    @SerializedName("group_chat_room_id")
    val groupChatRoomId: Int,
) : PathParamsDTO()
