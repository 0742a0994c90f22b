/*
 * Builds display data from a list of user activities: an empty flag, the calorie total, and
 * carousel pages that hold two activities each. The companion maps a Resource of the domain object
 * into a Resource of this class, keeping in-progress and failure states.
 */
package jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.lifelog.calorieconsumingactivity.UserCalorieConsumingActivities
import com.lanvonor.domain.lifelog.calorieconsumingactivity.UserCalorieConsumingActivity

data class UserCalorieConsumingActivitiesViewData(val data: List<UserCalorieConsumingActivity>) {
    val isEmpty: Boolean by lazy { data.isEmpty() }
    /**
     * Adds each activity's calorie to a running total that starts at 0. An empty list gives 0, and
     * activities of 120 and 80 give 200.
     */
    val sumCalorie: Int by lazy {
        data.fold(0) { acc, userCalorieConsumingActivity ->
            acc + userCalorieConsumingActivity.calorie
        }
    }
    /**
     * Five activities become the pages [a, b], [c, d] and [e, null], followed by one final page
     * with both slots null. The view holder shows that final page as empty cards for adding an
     * activity. An empty list yields no pages, not even that final one.
     */
    val carousels: List<UserCalorieConsumingCarouselViewData> by lazy {
        if (isEmpty) {
            listOf()
        } else {
            data.chunked(2).map {
                UserCalorieConsumingCarouselViewData.createFromDomainObjects(it[0], it.getOrNull(1))
            } + UserCalorieConsumingCarouselViewData(null, null)
        }
    }

    companion object {
        fun createFromResource(resource: Resource<UserCalorieConsumingActivities>): Resource<UserCalorieConsumingActivitiesViewData> {
            return when (resource) {
                is Resource.InProgress -> {
                    Resource.inProgress()
                }
                is Resource.Failure -> {
                    Resource.failure(resource.message, resource.error)
                }
                is Resource.Success -> {
                    Resource.success(
                        UserCalorieConsumingActivitiesViewData((resource.data as UserCalorieConsumingActivities).data)
                    )
                }
            }
        }
    }
}
