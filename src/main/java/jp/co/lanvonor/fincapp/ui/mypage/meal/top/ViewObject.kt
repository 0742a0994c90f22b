/*
 * Converts the meal top domain models into view objects for that screen. Board conversion fans out
 * to the calorie summary, the four meal records and the indexed nutrient states. A record's view
 * is chosen first by its own meal type, which picks the icon id and resources. Its record state
 * and image URL then decide between three content variants: empty, calorie with an image, or
 * calorie with a placeholder drawable. Numeric calorie values are cut down to Int along the way.
 */
package jp.co.lanvonor.fincapp.ui.mypage.meal.top

import com.lanvonor.domain.meal.UserMeal
import com.lanvonor.domain.meal.top.Calorie
import com.lanvonor.domain.meal.top.MealBoard
import com.lanvonor.domain.meal.top.MealRecord
import com.lanvonor.domain.meal.top.MealRecordState
import com.lanvonor.domain.meal.top.MealTop

import jp.co.fincapp.R

/**
 * The domain object is passed unchanged to the MealTopViewObject constructor.
 */
fun MealTop.toViewObject(): MealTopViewObject =
    MealTopViewObject(this)

/**
 * Each meal record is converted by its own mealType, not by the field it came from. A breakFast
 * record carrying the LUNCH type would therefore get lunch resources.
 */
fun MealBoard.toViewObject(): MealBoardViewObject =
    MealBoardViewObject(
        calorie = this.calorie.toViewObject(),
        eatDate = eatDate,
        breakFast = breakFast.toViewObject(),
        lunch = lunch.toViewObject(),
        dinner = dinner.toViewObject(),
        snack = snack.toViewObject(),
        nutrientStates = nutrientStates.mapIndexed { index, state ->
            state.toViewObject(
                index
            )
        }
    )


/**
 * toInt drops any fraction, so an intake of 1850.7 shows as 1850. calorieProgress scales the ratio
 * by 100 and then by 0.9. A ratio of 0.5 gives 45, 1.0 gives 90 and 1.2 gives 108, since nothing
 * caps the value.
 */
fun Calorie.toViewObject() =
    CalorieViewObject(
        intake = this.intake.toInt(),
        goal = this.goal.toInt(),
        calorieProgress = (this.intakeRatio.value * 100 * 0.9).toInt(),
        goalRatio = goalRatio,
        state = state
    )

/**
 * The four known meal types share one shape. They differ only in the icon id, the content view
 * ids, the empty-label string and the placeholder drawable.
 */
fun MealRecord.toViewObject(): MealRecordViewObject {

    // This when is the return value and has no else, so it must cover every UserMeal.Type. A new
    // type will not compile until it has a branch here.
    return when (mealType) {
        UserMeal.Type.BREAKFAST -> {
            // A missing record and an unknown state look the same, showing the empty view labelled
            // with the meal name.
            when (mealRecordState) {
                MealRecordState.NO_RECORD,
                MealRecordState.UNKNOWN -> {
                    MealRecordViewObject(
                        R.id.meal_breakfast_icon,
                        mealType,
                        MealRecordContentViewObject.EmptyView(
                            R.id.breakfast_empty,
                            R.string.user_meal_breakfast
                        )
                    )
                }
                MealRecordState.RECORDED -> {
                    // The property is copied into a local val so that the null-or-empty check
                    // smart-casts it to a non-null String for CalorieWithImageView.
                    val imageUrl = this.imageUrl
                    // An empty string counts as no image, so "" takes the without-image variant
                    // with its placeholder drawable.
                    if (!imageUrl.isNullOrEmpty()) {
                        // calorie.toInt() truncates, so 349.9 shows as 349.
                        MealRecordViewObject(
                            R.id.meal_breakfast_icon,
                            mealType,
                            MealRecordContentViewObject.CalorieWithImageView(
                                calorie.toInt(),
                                imageUrl,
                                R.id.breakfast_with_image
                            )
                        )
                    } else {
                        MealRecordViewObject(
                            R.id.meal_breakfast_icon,
                            mealType,
                            MealRecordContentViewObject.CalorieWithoutImageView(
                                calorie.toInt(),
                                R.id.breakfast_without_image,
                                R.drawable.ic_lifelog_meal_top_morning
                            )
                        )
                    }
                }
            }
        }
        // Lunch follows the breakfast branches exactly, using lunch ids, string and drawable.
        UserMeal.Type.LUNCH -> {
            when (mealRecordState) {
                MealRecordState.NO_RECORD,
                MealRecordState.UNKNOWN -> {
                    MealRecordViewObject(
                        R.id.meal_lunch_icon,
                        mealType,
                        MealRecordContentViewObject.EmptyView(
                            R.id.lunch_empty,
                            R.string.user_meal_lunch
                        )
                    )
                }
                MealRecordState.RECORDED -> {
                    val imageUrl = this.imageUrl
                    if (!imageUrl.isNullOrEmpty()) {
                        MealRecordViewObject(
                            R.id.meal_lunch_icon,
                            mealType,
                            MealRecordContentViewObject.CalorieWithImageView(
                                calorie.toInt(),
                                imageUrl,
                                R.id.lunch_with_image
                            )
                        )
                    } else {
                        MealRecordViewObject(
                            R.id.meal_lunch_icon,
                            mealType,
                            MealRecordContentViewObject.CalorieWithoutImageView(
                                calorie.toInt(),
                                R.id.lunch_without_image,
                                R.drawable.ic_lifelog_meal_top_lunch
                            )
                        )
                    }
                }
            }
        }
        // Dinner follows the same three outcomes with its own resources.
        UserMeal.Type.DINNER -> {
            when (mealRecordState) {
                MealRecordState.NO_RECORD,
                MealRecordState.UNKNOWN -> {
                    MealRecordViewObject(
                        R.id.meal_dinner_icon,
                        mealType,
                        MealRecordContentViewObject.EmptyView(
                            R.id.dinner_empty,
                            R.string.user_meal_dinner
                        )
                    )
                }
                MealRecordState.RECORDED -> {
                    val imageUrl = this.imageUrl
                    if (!imageUrl.isNullOrEmpty()) {
                        MealRecordViewObject(
                            R.id.meal_dinner_icon,
                            mealType,
                            MealRecordContentViewObject.CalorieWithImageView(
                                calorie.toInt(),
                                imageUrl,
                                R.id.dinner_with_image
                            )
                        )
                    } else {
                        MealRecordViewObject(
                            R.id.meal_dinner_icon,
                            mealType,
                            MealRecordContentViewObject.CalorieWithoutImageView(
                                calorie.toInt(),
                                R.id.dinner_without_image,
                                R.drawable.ic_lifelog_meal_top_dinner
                            )
                        )
                    }
                }
            }
        }
        // Snack follows the same three outcomes with its own resources.
        UserMeal.Type.SNACK -> {
            when (mealRecordState) {
                MealRecordState.NO_RECORD,
                MealRecordState.UNKNOWN -> {
                    MealRecordViewObject(
                        R.id.meal_snack_icon,
                        mealType,
                        MealRecordContentViewObject.EmptyView(
                            R.id.snack_empty,
                            R.string.user_meal_snack
                        )
                    )
                }
                MealRecordState.RECORDED -> {
                    val imageUrl = this.imageUrl
                    if (!imageUrl.isNullOrEmpty()) {
                        MealRecordViewObject(
                            R.id.meal_snack_icon,
                            mealType,
                            MealRecordContentViewObject.CalorieWithImageView(
                                calorie.toInt(),
                                imageUrl,
                                R.id.snack_with_image
                            )
                        )
                    } else {
                        MealRecordViewObject(
                            R.id.meal_snack_icon,
                            mealType,
                            MealRecordContentViewObject.CalorieWithoutImageView(
                                calorie.toInt(),
                                R.id.snack_without_image,
                                R.drawable.ic_lifelog_meal_top_snack
                            )
                        )
                    }
                }
            }
        }
        // An unknown type ignores the record state and calorie and always yields the empty view.
        // It passes 0 for the icon id, the view id and the string resource.
        UserMeal.Type.UNKNOWN -> {
            MealRecordViewObject(
                0,
                mealType,
                MealRecordContentViewObject.EmptyView(
                    0,
                    0
                )
            )
        }
    }
}
