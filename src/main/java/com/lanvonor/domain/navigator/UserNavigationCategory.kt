package com.lanvonor.domain.navigator

/**
 * A category of a group and whether the user has opted out of it.
 */
data class UserNavigationCategory(
    val category: NavigationCategory,
    val isOptedOut: Boolean
) {
    /**
     * Returns a copy; this instance is left unchanged.
     */
    fun changeCategoryOption(isOptOut: Boolean): UserNavigationCategory = copy(isOptedOut = isOptOut)
}
