package com.lanvonor.domain.meal.myfood

/**
 * A choice of food section on the registration form: packaged/restaurant food or home cooking.
 */
data class FoodSection(
    val text: String,
    val sectionType: FoodSectionType
) {
    enum class FoodSectionType {
        MANUFACTURER,
        GENERAL
    }
}
