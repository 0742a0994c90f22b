/*
 * Groups the user's foods with a total count and a maximum count.
 */
package com.lanvonor.domain.meal.myfood

data class MyFoods(
    val myFoods: List<MyFood>,
    val totalCount: Int,
    val maxCount: Int
)
