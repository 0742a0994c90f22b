/*
 * Unwraps a food page into just its data list of foods.
 */
package com.lanvonor.domain.meal

internal object FoodPagingData : (FoodPaging) -> List<Food> {
    override fun invoke(it: FoodPaging): List<Food> = it.data
}
