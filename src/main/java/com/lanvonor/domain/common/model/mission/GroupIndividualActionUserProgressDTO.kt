/*
 * The user's progress on one individual action, keyed by the individual_action_id that
 * GroupIndividualActionDTO also carries.
 */
package com.lanvonor.domain.common.model.mission

import com.google.gson.annotations.SerializedName

data class GroupIndividualActionUserProgressDTO(
    @SerializedName("individual_action_id") val individualActionId: Long,
    @SerializedName("progress_numerator") val progressNumerator: Int,
    @SerializedName("is_completed") val isCompleted: Boolean
)
