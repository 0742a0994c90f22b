/*
 * A fixed identifier and type-only equality make any two header rows match as the same item and
 * the same content in a diff.
 */
package jp.co.lanvonor.fincapp.ui.mydata.meal.myFood

/**
 * 栄養素一覧の先頭の見出し行。見出しは一つだけなので、どの見出しも互いに等しい。
 */
class MyFoodNutritionHeaderItemViewObject : MyFoodNutritionItemViewObjectBase() {
    override val identifier: String = "header"

    override fun equals(other: Any?): Boolean = other is MyFoodNutritionHeaderItemViewObject

    override fun hashCode(): Int = identifier.hashCode()
}
