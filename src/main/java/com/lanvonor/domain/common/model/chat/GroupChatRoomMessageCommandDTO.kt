/*
 * Command for group chat room messages that keeps the raw params JSON untyped and the room id in
 * typed path params.
 */
package com.lanvonor.domain.common.model.chat

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class GroupChatRoomMessageCommandDTO(
    @SerializedName("params")
    val requestJsonObject: JsonObject,
    @SerializedName("path_params")
    val pathParams: GroupChatRoomMessagePathParamsDTO,
) : MessageActionCommandDTO()
