/*
 * Room loads a meal row together with every nutrient row whose mealId equals the meal's id, and
 * fromEntity rebuilds the domain Food from the pair. Each nutrient row stores the JVM class name
 * of its Nutrient subtype, which is matched back to that subtype's constructor along with the
 * stored amount.
 */
package com.lanvonor.data.meal

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Relation
import com.lanvonor.domain.meal.Food
import com.lanvonor.domain.meal.Nutrient

@Entity
class MealAndNutrientsEntity {
    @Embedded
    lateinit var meal: MealEntity

    @Relation(parentColumn = "id", entityColumn = "mealId")
    lateinit var nutrient: List<NutrientEntity>

    fun fromEntity(): Food {
        val nutrients = nutrient.map {
            // Matching uses the fully qualified JVM class name, so renaming or moving a Nutrient
            // subtype makes rows already saved under the old name unreadable; any unknown name
            // throws IllegalArgumentException and fails the whole conversion.
            when (it.className) {
                Nutrient.Calorie::class.java.name -> Nutrient.Calorie(it.amountSI)
                Nutrient.VitaminB1::class.java.name -> Nutrient.VitaminB1(it.amountSI)
                Nutrient.VitaminB2::class.java.name -> Nutrient.VitaminB2(it.amountSI)
                Nutrient.Niacin::class.java.name -> Nutrient.Niacin(it.amountSI)
                Nutrient.VitaminB12::class.java.name -> Nutrient.VitaminB12(it.amountSI)
                Nutrient.VitaminC::class.java.name -> Nutrient.VitaminC(it.amountSI)
                Nutrient.VitaminD::class.java.name -> Nutrient.VitaminD(it.amountSI)
                Nutrient.DietaryFiber::class.java.name -> Nutrient.DietaryFiber(it.amountSI)
                Nutrient.Calcium::class.java.name -> Nutrient.Calcium(it.amountSI)
                Nutrient.Iron::class.java.name -> Nutrient.Iron(it.amountSI)
                Nutrient.Potassium::class.java.name -> Nutrient.Potassium(it.amountSI)
                Nutrient.Magnesium::class.java.name -> Nutrient.Magnesium(it.amountSI)
                Nutrient.Sodium::class.java.name -> Nutrient.Sodium(it.amountSI)
                Nutrient.Protein::class.java.name -> Nutrient.Protein(it.amountSI)
                Nutrient.Fat::class.java.name -> Nutrient.Fat(it.amountSI)
                Nutrient.Carbohydrate::class.java.name -> Nutrient.Carbohydrate(it.amountSI)
                else -> throw IllegalArgumentException("${it.className} is invalid.")
            }
        }

        // Food takes the meal columns positionally, with nutrients placed before unitName, so the
        // argument order has to match Food's constructor.
        return Food(
            meal.id,
            meal.name,
            meal.nameYomi,
            meal.manufacturer,
            meal.quantity,
            meal.type,
            nutrients,
            meal.unitName
        )
    }
}
