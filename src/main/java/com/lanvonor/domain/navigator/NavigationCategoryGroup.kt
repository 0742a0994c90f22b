/*
 * Pairs a CategoryGroup with its user categories and an opt-out flag; both update methods return
 * new instances through copy and never change this one.
 */
package com.lanvonor.domain.navigator

data class NavigationCategoryGroup(
    val categoryGroup: CategoryGroup,
    val isOptedOut: Boolean,
    val userCategories: List<UserNavigationCategory>
) {

    fun changeCategoryGroupOption(isOptOut: Boolean): NavigationCategoryGroup {
        return copy(isOptedOut = isOptOut)
    }

    fun changeCategoryOption(code: String, isOptOut: Boolean): NavigationCategoryGroup {

        // Matches on category.code; if codes repeat, only the first match is updated.
        val category: UserNavigationCategory? = userCategories.firstOrNull { it.category.code == code }
        val indexedValue = userCategories.indexOf(category)

        category?.let {
            val updatedCategory = category.copy(isOptedOut = isOptOut)
            val updatedCategories = userCategories.toMutableList()
            // Removing and re-inserting at one index keeps list order: index 2 of 4 stays 2.
            updatedCategories.removeAt(indexedValue)
            updatedCategories.add(indexedValue, updatedCategory)
            return copy(userCategories = updatedCategories)
        }

        // An unknown code returns this same instance unchanged.
        return this
    }
}
