/*
 * Carries only a read flag, serialized by Gson under the is_read key.
 */
package com.lanvonor.domain.common.model.navigator

import com.google.gson.annotations.SerializedName

data class NavigatorItemIdDTO(
    @SerializedName("is_read")
    val isRead: Boolean
)
