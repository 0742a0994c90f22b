/*
 * Pairs a full category object with its is_opted_out flag, whereas the request form identifies
 * categories by code.
 */
package com.lanvonor.domain.common.model.navigator

import com.google.gson.annotations.SerializedName

data class UserNavigationCategoryDTO(
    @SerializedName("category")
    val category: NavigationCategoryDTO,
    @SerializedName("is_opted_out")
    val isOptedOut: Boolean
)
