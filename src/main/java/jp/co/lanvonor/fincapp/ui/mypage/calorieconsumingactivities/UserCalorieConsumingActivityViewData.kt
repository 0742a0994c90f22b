/*
 * Adapts one user activity for display. It forwards the id, title and image from the domain object
 * and formats the calorie and minute texts once, at construction.
 */
package jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities

import com.lanvonor.domain.common.ImageUrl
import com.lanvonor.domain.lifelog.calorieconsumingactivity.UserCalorieConsumingActivity

data class UserCalorieConsumingActivityViewData(val data: UserCalorieConsumingActivity) {
    val id: Long
        get() = data.id
    val title: String
        get() = data.calorieConsumingActivity.title
    val image: ImageUrl
        get() = data.calorieConsumingActivity.image
    val calorieText: String = "${data.calorie} kcal"
    /**
     * A missing activity time is shown as "0分".
     */
    val activityMinuteText: String = "${data.activityTime?.asMinute ?: 0}分"
}
