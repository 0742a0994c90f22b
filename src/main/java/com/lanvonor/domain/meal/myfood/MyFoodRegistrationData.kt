/*
 * Joins the parsed food fields with the food's nutrient list and answers per-nutrient lookups by
 * identifier.
 */
package com.lanvonor.domain.meal.myfood

data class MyFoodRegistrationData(
    val foodName: String, // 식품이름
    val unit: String, // 단위
    val quantity: Float, // 내용량
    val calorie: Float, // 칼로리
    val foodSection: String,
    val manufactureName: String?, // 제조사명

    val nutritionList: List<MyFoodRegistration.MyFoodNutritionData> // 영양성분 리스트
) {
    /**
     * Takes the first entry whose identifier matches exactly, so among duplicates the earlier
     * entry wins and an absent identifier returns 0f.
     */
    fun getNutrientAmount(identifier: String): Float {
        val nutritionList = this.nutritionList.firstOrNull { it.identifier == identifier }
        return nutritionList?.amount ?: 0f
    }
    companion object {
        /**
         * Parses quantity and calorie with String.toFloat, so "12.5" becomes 12.5f while
         * non-numeric text such as "abc" throws NumberFormatException.
         */
        fun createMyFoodRegistrationData(
            myFoodRegistrationData: MyFoodRegistration.MyFoodItemData,
            myFoodNutritionDataList: List<MyFoodRegistration.MyFoodNutritionData>
        ): MyFoodRegistrationData {
            return MyFoodRegistrationData(
                foodName = myFoodRegistrationData.foodName,
                unit = myFoodRegistrationData.unit,
                quantity = myFoodRegistrationData.quantity.toFloat(),
                calorie = myFoodRegistrationData.calorie.toFloat(),
                foodSection = myFoodRegistrationData.foodSection,
                manufactureName = myFoodRegistrationData.manufactureName,
                nutritionList = myFoodNutritionDataList
            )
        }
    }
}
