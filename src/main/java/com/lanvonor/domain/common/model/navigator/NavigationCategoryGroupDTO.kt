/*
 * Combines a category group, its opt-out flag and the user categories under it, mapped from
 * snake_case JSON keys.
 */
package com.lanvonor.domain.common.model.navigator

import com.google.gson.annotations.SerializedName

data class NavigationCategoryGroupDTO(
    @SerializedName("category_group")
    val categoryGroup: CategoryGroupDTO,

    @SerializedName("is_opted_out")
    val isOptedOut: Boolean,

    @SerializedName("user_categories")
    val userCategories: List<UserNavigationCategoryDTO>
)
