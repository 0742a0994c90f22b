package com.lanvonor.domain.common.model.mission

import com.google.gson.annotations.SerializedName

/**
 * How far the user has got with an individual action.
 */
data class IndividualActionUserProgressDTO(
    @SerializedName("individual_action_id") val individualActionId: Long,
    @SerializedName("progress_numerator") val progressNumerator: Int,
    @SerializedName("is_completed") val isCompleted: Boolean
)
