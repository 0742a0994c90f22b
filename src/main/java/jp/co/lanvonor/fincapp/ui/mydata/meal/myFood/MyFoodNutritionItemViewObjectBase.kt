package jp.co.lanvonor.fincapp.ui.mydata.meal.myFood

/**
 * Sealed parent for nutrient row view objects, each keyed by identifier.
 */
sealed class MyFoodNutritionItemViewObjectBase {
    abstract val identifier: String
}
