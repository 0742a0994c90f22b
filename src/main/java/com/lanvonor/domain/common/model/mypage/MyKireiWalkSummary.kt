/*
 * Gson model of the walk summary shown for an event, with a required module image plus optional
 * descriptions, emphatic phrases, an alert text and several image or button entries.
 */
package com.lanvonor.domain.common.model.mypage

import com.google.gson.annotations.SerializedName

/**
 * Every field except moduleImage is nullable, so callers must handle an absent value for each of
 * those.
 */
data class MyKireiWalkSummary(
    @SerializedName("module_image")
    val moduleImage: KireiWalkModuleImage,
    @SerializedName("next_goal_description")
    val nextGoalDescription: String?,
    @SerializedName("next_goal_emphatic_phrase")
    val nextGoalEmphaticPhrase: String?,
    @SerializedName("received_image")
    val receivedImage: KireiWalkButton?,
    @SerializedName("button1")
    val firstButton: KireiWalkButton?,
    @SerializedName("button2")
    val secondButton: KireiWalkButton?,
    @SerializedName("next_partner_image")
    val nextPartnerImage: KireiWalkButton?,
    @SerializedName("prize_description")
    val prizeDescription: String?,
    @SerializedName("prize_emphatic_phrase")
    val prizeEmphaticPhrase: String?,
    @SerializedName("alert_description")
    val alertDescription: String?
)
