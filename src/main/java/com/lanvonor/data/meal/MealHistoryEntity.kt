/*
 * Defines a Room table row that records, for each pair of meal id and meal type, when that pair
 * was last updated. The row is keyed by both columns together and is deleted along with its parent
 * MealEntity row through a cascading foreign key.
 */
package com.lanvonor.data.meal

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import com.lanvonor.domain.meal.Food
import org.threeten.bp.OffsetDateTime

@Entity(
    tableName = "meal_history",
    primaryKeys = ["meal_id", "meal_type"],
    indices = [
        Index(
            value = ["meal_id", "meal_type"]
        ),
        Index(
            value = ["last_updated"]
        )
    ],
    foreignKeys = [
        ForeignKey(
            entity = MealEntity::class,
            onDelete = ForeignKey.CASCADE,
            parentColumns = ["id"],
            childColumns = ["meal_id"]
        )
    ]
)
data class MealHistoryEntity(
    @ColumnInfo(name = "meal_id")
    val mealId: Int,
    @ColumnInfo(name = "meal_type")
    var mealType: String,
    @ColumnInfo(name = "last_updated")
    var lastUpdated: String
) {
    companion object {
        /**
         * The food's Long id is narrowed with toInt, and the time is stored as epoch-second text;
         * for example, a time one minute after the epoch becomes "60".
         */
        fun toEntity(food: Food, mealType: String, lastUpdated: OffsetDateTime): MealHistoryEntity =
            MealHistoryEntity(food.id.toInt(), mealType, lastUpdated.toEpochSecond().toString())
    }
}
