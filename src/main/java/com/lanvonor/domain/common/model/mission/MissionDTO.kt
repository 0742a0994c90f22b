/*
 * Gson maps a mission from JSON through its @SerializedName keys. It carries the mission's type as
 * a plain string, its text fields, one banner image and a list of rewards.
 */
package com.lanvonor.domain.common.model.mission

import com.lanvonor.domain.common.model.LegacyImageDTO
import com.google.gson.annotations.SerializedName

data class MissionDTO(
    @SerializedName("id_str")
    val idStr: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("important_notes")
    val importantNotes: String,
    @SerializedName("banner_image")
    val bannerImage: LegacyImageDTO,
    @SerializedName("mission_rewards")
    val missionRewards: List<MissionRewardDTO>,
)
