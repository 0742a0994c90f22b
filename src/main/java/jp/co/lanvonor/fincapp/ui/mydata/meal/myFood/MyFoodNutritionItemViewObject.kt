/*
 * Holds one nutrient's identifier, name, unit and amount, and derives its label, filled-in flag
 * and display text from them.
 */
package jp.co.lanvonor.fincapp.ui.mydata.meal.myFood

data class MyFoodNutritionItemViewObject(
    override val identifier: String,
    val name: String,
    val unit: String,
    private val value: Float,
) :
    MyFoodNutritionItemViewObjectBase() {
    val displayName = "${name}(${unit})"

    // 値が0以外なら入力済みとみなす
    val hasValue = !(value == 0f)
    val numericInputValue = value.formatDisplayText()
}
