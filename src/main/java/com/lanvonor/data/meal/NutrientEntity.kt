/*
 * Defines a Room table that holds one row per nutrient of a food, linked to its parent MealEntity
 * by mealId and deleted with it through a cascading foreign key.
 */
package com.lanvonor.data.meal

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.lanvonor.domain.meal.Food

@Entity(
    tableName = "nutrient",
    indices = [Index(value = ["mealId"])],
    foreignKeys = [
        ForeignKey(
            entity = MealEntity::class,
            onDelete = ForeignKey.CASCADE,
            parentColumns = ["id"],
            childColumns = ["mealId"]
        )
    ]
)
data class NutrientEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long,
    var mealId: Long,
    var className: String,
    var amountSI: Float
) {
    companion object {
        /**
         * Each nutrient's runtime class name is recorded as className, and an id of 0 lets Room
         * autogenerate the key on insert.
         */
        fun toEntity(food: Food) = food.nutrient.map {
            NutrientEntity(
                id = 0L,
                mealId = food.id,
                className = it::class.java.name,
                amountSI = it.amountSI
            )
        }
    }
}
