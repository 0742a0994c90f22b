/*
 * Describes one row of the custom-food form: the field it edits, its label, hint and validation
 * text, whether it is required, and its help and action button.
 */
package com.lanvonor.domain.meal.myfood

data class MyFoodRegistrationItem(
    val itemType: MyFoodRegistrationItemType,
    val itemName: String,
    val validationRuleText: String = "",
    val isRequired: Boolean,
    val help: MyFoodHelp,
    val actionButton: ActionButton,
    val hintText: String,
) {
    enum class MyFoodRegistrationItemType {
        FOOD_NAME, UNIT_NAME, QUANTITY, CALORIE, FOOD_SECTION, MANUFACTURE_NAME

    }

    sealed class MyFoodHelp {
        object None : MyFoodHelp()
        data class Detail(val contentText: String) : MyFoodHelp()
    }

    /**
     * A row's action button either clears its text or offers a choice from a list of strings or of
     * FoodSection values.
     */
    sealed class ActionButton {
        object DeleteText : ActionButton()
        data class SelectList(val list: List<String>) : ActionButton()
        data class FoodSectionList(val list: List<FoodSection>) : ActionButton()
    }
}
