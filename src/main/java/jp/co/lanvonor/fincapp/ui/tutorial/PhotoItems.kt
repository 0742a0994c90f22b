/*
 * Pairs the meal courses to show with the listener that receives their photo events.
 */
package jp.co.lanvonor.fincapp.ui.tutorial

import com.lanvonor.domain.meal.UserMealCourse
import jp.co.lanvonor.fincapp.ui.mydata.meal.UserMealPhotoAdapter

data class PhotoItems(val userMealCourse: List<UserMealCourse>, val photoEventListener: UserMealPhotoAdapter.UserMealPhotoEventListener)
