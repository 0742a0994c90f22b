/*
 * Holds a custom food's user-entered fields as text and its nutrient entries keyed by identifier,
 * under one sealed parent. MyFoodRegistrationData.createMyFoodRegistrationData parses the text
 * fields, and toFoodDetail then maps the combined data into a FoodDetailDTO.
 */
package com.lanvonor.domain.meal.myfood

import com.lanvonor.domain.common.model.meal.FoodDetailDTO

sealed class MyFoodRegistration {
    /**
     * Every field except manufactureName is non-null, and quantity and calorie stay as text here
     * until they are parsed into floats.
     */
    data class MyFoodItemData(
        val foodName: String, // 식품이름
        val unit: String, // 단위
        val quantity: String, // 내용량
        val calorie: String, // 칼로리
        val foodSection: String,
        val manufactureName: String? // 제조사명
    ) : MyFoodRegistration()

    data class MyFoodNutritionData(
        val identifier: String, // 영양소 고유 식별자
        val nutritionName: String, // 영양소 이름
        val amount: Float, // 영양소 양
        val unit: String // 단위
    ) : MyFoodRegistration()
}

/**
 * Each nutrient comes from getNutrientAmount with a fixed identifier, so a missing nutrient
 * becomes 0f rather than null; e.g. a list holding only protein 3.2 yields protein 3.2 and every
 * other nutrient 0.
 */
fun MyFoodRegistrationData.toFoodDetail(): FoodDetailDTO{
    return with(this){
        FoodDetailDTO(
            name = foodName,
            nameYomi = "",
            manufacturer = manufactureName,
            unitName = unit,
            quantity = quantity,
            joule = getNutrientAmount("joule"),
            kiloCalorie = calorie,
            vitaminB1 = getNutrientAmount("vitamin_b1"),
            vitaminB2 = getNutrientAmount("vitamin_b2"),
            niacin = getNutrientAmount("niacin"),
            vitaminB12 = getNutrientAmount("vitamin_b12"),
            vitaminC = getNutrientAmount("vitamin_c"),
            vitaminD = getNutrientAmount("vitamin_d"),
            dietaryFiber = getNutrientAmount("dietary_fiber"),
            calcium = getNutrientAmount("calcium"),
            iron = getNutrientAmount("iron"),
            potassium = getNutrientAmount("potassium"),
            magnesium = getNutrientAmount("magnesium"),
            sodium = getNutrientAmount("sodium"),
            saltEquivalent = getNutrientAmount("salt_equivalent"),
            protein = getNutrientAmount("protein"),
            fat = getNutrientAmount("fat"),
            carbohydrate = getNutrientAmount("carbohydrate"),
        )
    }
}
