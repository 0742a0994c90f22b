/*
 * Room relation pairing one meal row with all meal_history rows whose meal_id equals its id.
 */
package com.lanvonor.data.meal

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Relation

@Entity
class MealAndMealHistoryEntity {
    @Embedded
    lateinit var meal: MealEntity

    @Relation(parentColumn = "id", entityColumn = "meal_id")
    lateinit var mealHistory: List<MealHistoryEntity>
}
