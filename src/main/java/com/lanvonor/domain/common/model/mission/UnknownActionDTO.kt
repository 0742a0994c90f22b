/*
 * Action with a title, condition, button label, optional button link and reward; its type argument
 * goes only to the MissionActionDTO constructor.
 */
package com.lanvonor.domain.common.model.mission

import com.google.gson.annotations.SerializedName

class UnknownActionDTO(
    type: MissionActionType,
    @SerializedName("title") val title: String,
    @SerializedName("condition") val condition: Condition,
    @SerializedName("button_link") val buttonLink: String?,
    @SerializedName("button_label") val buttonLabel: String,
    @SerializedName("reward") val reward: MissionRewardDTO
) : MissionActionDTO(type)
