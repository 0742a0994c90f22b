/*
 * Identifies one category by its code string alongside an opt-out flag; instances fill the
 * categories list.
 */
package com.lanvonor.domain.common.model.navigator

import com.google.gson.annotations.SerializedName

data class UserNavigationCategoryRequestsDTO(
    @SerializedName("code")
    val code: String,
    @SerializedName("is_opted_out")
    val isOptedOut: Boolean
)
