/*
 * List of category group summaries, one entry per group.
 */
package com.lanvonor.domain.navigator

data class NavigationCategoryGroups(
    val data: List<NavigationCategoryGroupSummery>
)
