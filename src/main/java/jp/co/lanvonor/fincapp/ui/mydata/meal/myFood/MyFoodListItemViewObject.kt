/*
 * Holds one food's display values; quantity and calories stay private and are turned into text
 * with a unit suffix once, at construction.
 */
package jp.co.lanvonor.fincapp.ui.mydata.meal.myFood

data class MyFoodListItemViewObject(
    val myFoodId: Long,
    val myFoodItemName: String,
    val myFoodItemUnitName: String,
    private val myFoodItemQuantities: Float,
    private val myFoodItemCalories: Float,
) {
    val displayQuantitiesText = myFoodItemQuantities.formatDisplayText() + " g"
    val displayCaloriesText = myFoodItemCalories.formatDisplayText() + " kcal"
}
