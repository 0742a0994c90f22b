/*
 * The group's progress on one member-count action, keyed by the member_count_action_id that
 * GroupMemberCountActionDTO also carries.
 */
package com.lanvonor.domain.common.model.mission

import com.google.gson.annotations.SerializedName

data class GroupMemberCountActionGroupProgressDTO(
    @SerializedName("member_count_action_id") val memberCountActionId: Long,
    @SerializedName("progress_numerator") val progressNumerator: Int,
    @SerializedName("is_completed") val isCompleted: Boolean
)
