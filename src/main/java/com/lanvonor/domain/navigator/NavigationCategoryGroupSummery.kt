/*
 * Holds a CategoryGroup and its opt-out flag, with no per-category list.
 */
package com.lanvonor.domain.navigator

data class NavigationCategoryGroupSummery(
    val categoryGroup: CategoryGroup,
    val isOptedOut: Boolean
)
