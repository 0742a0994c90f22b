/*
 * Like NavigationCategoryGroupDTO without the user categories: just the group and its opt-out
 * flag.
 */
package com.lanvonor.domain.common.model.navigator

import com.google.gson.annotations.SerializedName

data class NavigationCategoryGroupSummeryDTO(
    @SerializedName("category_group") val categoryGroup: CategoryGroupDTO,
    @SerializedName("is_opted_out") val isOptedOut: Boolean
)
