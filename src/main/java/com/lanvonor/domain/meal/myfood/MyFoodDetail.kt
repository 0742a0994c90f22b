/*
 * Holds a registered food's full detail, including its section and nutrient list. The companion's
 * kcalToJoule factor is what toFood uses to turn calorie into a Calorie nutrient.
 */
package com.lanvonor.domain.meal.myfood

data class MyFoodDetail(
    val id: Long,
    val type: String,
    val name: String,
    val nameYomi: String,
    val quantity: Float,
    val foodSection: FoodSectionType,
    val manufacture: String?,
    val unitName: String,
    val calorie: Float,
    val nutrients: List<MyFoodNutrient>
) {
    data class FoodSectionType(
        val name: String,
        val menuType: MenuType
    ) {
        /**
         * True only for MANUFACTURER; UNKNOWN and GENERAL both give false.
         */
        val isManufacturer: Boolean
            get() = menuType == MenuType.MANUFACTURER
    }
    enum class MenuType {
        UNKNOWN,
        MANUFACTURER,
        GENERAL
    }

    companion object {
        const val kcalToJoule = 4184f
    }
}
