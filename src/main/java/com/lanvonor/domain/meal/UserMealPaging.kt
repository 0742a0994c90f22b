package com.lanvonor.domain.meal

/**
 * One page of meals; a null or empty cursor marks the last page.
 */
data class UserMealPaging(
    val cursor: String?,
    val data: List<UserMeal>
)
