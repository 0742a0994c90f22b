/*
 * Converts a registered food's detail into the meal domain's Food and into registration form data.
 * toFood builds its nutrient list through toNutrient, so nutrients with unknown identifiers drop
 * out there, while toMyFoodNutrientItem copies every nutrient with its raw amount.
 */
package com.lanvonor.domain.meal.myfood

import com.lanvonor.domain.meal.Food
import com.lanvonor.domain.meal.Nutrient

/**
 * A food the user registered, with when it was registered and last changed (ISO 8601 strings).
 */
data class MyFood(
    val id: Long,
    val food: MyFoodDetail,
    val createdAt: String,
    val updatedAt: String
)

/**
 * A null manufacturer becomes empty, the type is always USER_GENERATED, and a Calorie entry is
 * appended after the mapped nutrients, scaled by kcalToJoule: a calorie of 200 gives 836800.
 */
internal fun MyFoodDetail.toFood(): Food {
    return Food(
        id = id,
        name = name,
        nameYomi = "",
        manufacturer = this.manufacture ?: "",
        quantity = quantity,
        type = Food.Type.USER_GENERATED,
        unitName = unitName,
        nutrient = nutrients.mapNotNull { it.toNutrient() } + Nutrient.Calorie(calorie * MyFoodDetail.kcalToJoule)

    )
}

/**
 * Returns null for any identifier not listed, which toFood's mapNotNull then discards. Each known
 * amount is divided by 1,000, 1,000,000 or 1,000,000,000 depending on the nutrient, so a protein
 * amount of 2500 becomes 2.5.
 */
internal fun MyFoodNutrient.toNutrient(): Nutrient? {
    return when (this.identifier) {
        "magnesium" -> {
            Nutrient.Magnesium(this.amount / 1_000_000)
        }
        "potassium" -> {
            Nutrient.Potassium(this.amount / 1_000_000)
        }
        "vitamin_c" -> {
            Nutrient.VitaminC(this.amount / 1_000_000)
        }
        "vitamin_d" -> {
            Nutrient.VitaminD(this.amount / 1_000_000_000)
        }
        "vitamin_b12" -> {
            Nutrient.VitaminB12(this.amount / 1_000_000_000)
        }
        "niacin" -> {
            Nutrient.Niacin(this.amount / 1_000_000)
        }
        "dietary_fiber" -> {
            Nutrient.DietaryFiber(this.amount / 1_000)
        }
        "protein" -> {
            Nutrient.Protein(this.amount / 1_000)
        }
        "fat" -> {
            Nutrient.Fat(this.amount / 1_000)
        }
        "iron" -> {
            Nutrient.Iron(this.amount / 1_000_000)
        }
        "salt_equivalent" -> {
            // Salt equivalent is stored as Sodium and scaled by a further factor, so an amount of
            // 1,000,000 gives 393.7008.
            Nutrient.Sodium(this.amount / 1_000_000 * 393.7008f)
        }
        "calcium" -> {
            Nutrient.Calcium(this.amount / 1_000_000)
        }
        "vitamin_b1" -> {
            Nutrient.VitaminB1(this.amount / 1_000_000)
        }
        "vitamin_b2" -> {
            Nutrient.VitaminB2(this.amount / 1_000_000)
        }
        "carbohydrate" -> {
            Nutrient.Carbohydrate(this.amount / 1_000)
        }
        else -> null
    }
}


/**
 * Numbers become strings through Float.toString, so a quantity of 1.5 gives "1.5". Only the
 * section's name is kept, and a null manufacturer stays null.
 */
internal fun MyFoodDetail.toMyFoodItemData(): MyFoodRegistration.MyFoodItemData {
    return MyFoodRegistration.MyFoodItemData(
        foodName = name,
        unit = unitName,
        quantity = quantity.toString(),
        calorie = calorie.toString(),
        foodSection = this.foodSection.name,
        manufactureName = this.manufacture
    )
}

internal fun MyFoodDetail.toMyFoodNutrientItem(): List<MyFoodRegistration.MyFoodNutritionData> {
    return nutrients.map {
        MyFoodRegistration.MyFoodNutritionData(
            identifier = it.identifier,
            nutritionName = it.name,
            amount = it.amount,
            unit = it.unit
        )
    }
}
