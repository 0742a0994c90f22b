/*
 * Room row for a meal, built from a domain Food by toEntity, with Food.Type stored as text through
 * the nested converter.
 */
package com.lanvonor.data.meal

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverter
import androidx.room.TypeConverters
import com.lanvonor.domain.meal.Food

/**
 * id is taken from the Food rather than generated, so saving the Food again updates the row with
 * that id.
 */
@Entity(tableName = "meal")
@TypeConverters(MealEntity.FoodTypeConverter::class)
data class MealEntity(
    @PrimaryKey(autoGenerate = false)
    var id: Long,
    var name: String,
    var nameYomi: String,
    var manufacturer: String,
    var quantity: Float,
    var type: Food.Type,
    @ColumnInfo(name = "unit_name")
    var unitName: String?
) {
    companion object {
        /**
         * Copies Food's meal fields only; its nutrients are not part of this row and are stored as
         * NutrientEntity rows.
         */
        fun toEntity(f: Food): MealEntity {
            return MealEntity(
                f.id, f.name, f.nameYomi, f.manufacturer,
                f.quantity, f.type, f.unitName
            )
        }
    }

    class FoodTypeConverter {

        @TypeConverter
        fun toInt(status: Food.Type): String {
            return status.value
        }

        @TypeConverter
        fun toType(type: String): Food.Type {
            return Food.Type.parse(type)
        }
    }
}
