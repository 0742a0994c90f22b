/*
 * Action data for the mission program detail type, bound from the data object.
 */
package com.lanvonor.data.adviceengine

import com.google.gson.annotations.SerializedName

data class TransitionMissionProgramDetailActionDataDTO(
    @SerializedName("unique_key") val uniqueKey: String,
) : PromotionContentActionDTO()
