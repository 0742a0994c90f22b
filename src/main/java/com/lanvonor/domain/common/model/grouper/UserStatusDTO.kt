package com.lanvonor.domain.common.model.grouper

import com.google.gson.annotations.SerializedName

/**
 * User status Domain Transfer Object.
 *
 * @property joinStatus Summary of user status in group.
 */
data class UserStatusDTO(
    @SerializedName("join_status")
    val joinStatus: String
)
