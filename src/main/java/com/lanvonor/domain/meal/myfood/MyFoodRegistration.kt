package com.lanvonor.domain.meal.myfood

sealed class MyFoodRegistration {
    /**
     * quantity and calorie stay raw strings here and are parsed to Float only when building
     * MyFoodRegistrationData.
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
