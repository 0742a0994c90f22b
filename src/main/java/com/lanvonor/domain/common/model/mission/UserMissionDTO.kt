/*
 * Holds one mission as read from JSON: its text, start and optional end time, popup and banner
 * images, actions and rewards, with each property tied to its JSON key by @SerializedName.
 */
package com.lanvonor.domain.common.model.mission

import com.lanvonor.domain.common.model.FincImageAggregate
import com.lanvonor.domain.common.model.FincUserMission
import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * The important_notes key fills termsAndCondition, the only var property; endAt and signature are
 * nullable, while all other properties are not.
 */
data class UserMissionDTO(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("important_notes")
    var termsAndCondition: String,
    @SerializedName("mission_type")
    val missionType: String,
    @SerializedName("start_at")
    val startAt: DateTime,
    @SerializedName("end_at")
    val endAt: DateTime? = null,
    @SerializedName("popup_image")
    val popupImage: FincImageAggregate,
    @SerializedName("banner_image")
    val bannerImage: FincImageAggregate,
    @SerializedName("signature")
    val signature: String? = null,
    @SerializedName("mission_actions")
    val actions: List<UserMissionActionDTO>,
    @SerializedName("mission_rewards")
    val rewards: List<FincUserMission.MissionReward>,
)
