/*
 * Pairs a block id with its list of chat contents and the one answer action attached to the block.
 */
package com.lanvonor.domain.common.model.onboarding

import com.google.gson.annotations.SerializedName

data class AiChatBlockDTO(
    @SerializedName("id")
    val id: Int,
    @SerializedName("ai_chat_contents")
    val aiChatContentEntities: List<AiChatContentEntity>,
    @SerializedName("ai_chat_action")
    val aiChatActionDTO: AiChatActionDTO
)
