/*
 * Pairs one page of foods with a cursor string that may be null.
 */
package com.lanvonor.domain.meal

data class FoodPaging (
    val cursor: String?,
    val data: List<Food>
)
