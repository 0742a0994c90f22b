/*
 * Holds one row of the my-food registration form and derives flags from it that the view holder
 * reads: whether a value is present, whether the row is a food-section picker still at its
 * default, and whether its value is numeric.
 */
package jp.co.lanvonor.fincapp.ui.mydata.meal.myFood

data class MyFoodRegistrationItemViewObject(
    val type: MyFoodRegistrationItemViewType,
    val name: String,
    val validationRuleText: String,
    val isRequired: Boolean,
    val help: MyFoodHelp,
    val actionButton: ActionButton,
    val hintText: String,
    val inputValue: String?,
) {

    sealed class MyFoodHelp {
        object None: MyFoodHelp()
        data class Detail(val contentText: String): MyFoodHelp()
    }

    sealed class ActionButton {
        data class SelectList(
            val list: List<String>
        ): ActionButton()

        data class FoodSectionSelectList(
            val list: List<FoodSectionViewObject>
        ): ActionButton() {

            /**
             * True only when text matches the label of the first section whose type is not
             * MANUFACTURER. With an empty list, or no such section, it is false.
             */
            fun isNotManufacturer(text: String) =
                text == list.firstOrNull {
                    it.sectionType != FoodSectionViewObject.FoodSectionType.MANUFACTURER
                }?.text
        }

        object DeleteText: ActionButton()
    }

    /**
     * Null and "" give false, but a blank such as " " gives true.
     */
    val hasInputValue = inputValue.run { !isNullOrEmpty() }

    val isFoodSection =
        type == MyFoodRegistrationItemViewType.FOOD_SECTION &&
                actionButton is ActionButton.FoodSectionSelectList

    /**
     * When this is true, bind writes the hint as the row's text.
     */
    val isDefaultFoodSection = hasInputValue.not() && isFoodSection

    val isNumericInput =
        type == MyFoodRegistrationItemViewType.QUANTITY ||
                type == MyFoodRegistrationItemViewType.CALORIE

    /**
     * Non-numeric rows get the empty string. Numeric rows with a null value get null.
     */
    val numericInputValue = if (isNumericInput) {
        inputValue?.toFloat()?.formatDisplayText()
    } else ""
}
