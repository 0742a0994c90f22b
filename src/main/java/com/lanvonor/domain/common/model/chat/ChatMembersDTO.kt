/*
 * Wraps chat members, read by Gson from a JSON "data" array.
 */
package com.lanvonor.domain.common.model.chat

import com.google.gson.annotations.SerializedName

data class ChatMembersDTO(
        @SerializedName("data")
        val data: List<ChatMemberDTO>
)
