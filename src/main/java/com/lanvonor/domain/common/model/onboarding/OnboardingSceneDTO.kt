/*
 * Gson model of an onboarding scene: its id, version, type, completion flag and action list, plus
 * an AI chat block typed as nullable.
 */
package com.lanvonor.domain.common.model.onboarding

import com.google.gson.annotations.SerializedName

data class OnboardingSceneDTO(
    @SerializedName("id")
    val id : Int,
    @SerializedName("version")
    val version : String,
    @SerializedName("scene_type")
    val sceneType : String,
    @SerializedName("is_completed")
    val isCompleted : Boolean,
    @SerializedName("scene_actions")
    val sceneActions : List<String>,
    @SerializedName("ai_chat_block")
    val aiChatBlockDTO : AiChatBlockDTO?
)
