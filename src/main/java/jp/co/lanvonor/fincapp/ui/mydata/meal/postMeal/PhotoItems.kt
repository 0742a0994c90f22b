/*
 * Groups the meal courses with the listener that handles their photo events.
 */
package jp.co.lanvonor.fincapp.ui.mydata.meal.postMeal

import com.lanvonor.domain.meal.UserMealCourse
import jp.co.lanvonor.fincapp.ui.mydata.meal.UserMealPhotoAdapter

data class PhotoItems(
    val userMealCourse: List<UserMealCourse>,
    val photoEventListener: UserMealPhotoAdapter.UserMealPhotoEventListener
)
