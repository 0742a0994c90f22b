/*
 * Wraps the group summaries that the JSON nests under a top-level data key.
 */
package com.lanvonor.domain.common.model.navigator

import com.google.gson.annotations.SerializedName

data class NavigationCategoryGroupsDTO(
    @SerializedName("data")
    val data: List<NavigationCategoryGroupSummeryDTO>
)
