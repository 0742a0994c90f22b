/*
 * Holds one food in a meal course together with the callbacks its row needs and the number that
 * maps it to a photo.
 */
package jp.co.lanvonor.fincapp.ui.mydata.meal.postMeal

import android.view.View
import com.lanvonor.domain.meal.UserMealCourseToFood

data class CourseFood(
    val meal: UserMealCourseToFood,
    val showDetailClickListener: View.OnClickListener,
    val deleteButtonClickListener: View.OnClickListener,
    val editAmountListener: (Float) -> Unit,
    val editingItemHiddenListener: () -> Unit,
    val number: PhotoMappingNumber,
)
