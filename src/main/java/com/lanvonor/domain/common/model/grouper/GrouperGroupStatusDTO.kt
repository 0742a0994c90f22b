package com.lanvonor.domain.common.model.grouper

import com.google.gson.annotations.SerializedName

/**
 * Grouper Group Status Domain Transfer Object
 *
 * @property joinStatus summary of user status in group
 * @property isInvitable can device user invite others to the group.
 * @property grouperGroup grouper group that has info about group itself
 */
data class GrouperGroupStatusDTO(
    @SerializedName("join_status")
    val joinStatus: String,
    @SerializedName("is_invitable")
    val isInvitable: Boolean,
    @SerializedName("group")
    val grouperGroup: GrouperGroupDTO
)
