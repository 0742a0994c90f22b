/*
 * Same shape as the action variant but not a PromotionContentActionDTO subclass.
 */
package com.lanvonor.data.adviceengine

import com.google.gson.annotations.SerializedName

data class TransitionMissionProgramDetailEeventDataDTO(
    @SerializedName("unique_key") val uniqueKey: String,
)
