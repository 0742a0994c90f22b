/*
 * Wraps a favourites domain object for display. It exposes the favourite list, plus a count text
 * and colour that compare the list size with the maximum that the same object supplies. The
 * companion turns a Resource of the domain object into a Resource of this view data. In-progress
 * and failure states pass through as they are, and only a success payload is wrapped.
 */
package jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.lifelog.calorieconsumingactivity.FavoriteCalorieConsumingActivities
import com.lanvonor.domain.lifelog.calorieconsumingactivity.FavoriteCalorieConsumingActivity
import jp.co.fincapp.R

data class FavoriteActivityListViewData(private val data: FavoriteCalorieConsumingActivities) {
    private val calorieConsumingActivitiesMaximum: Int
        get() = data.calorieConsumingActivitiesMaximum

    val favoriteActivities: List<FavoriteCalorieConsumingActivity>
        get() = data.data
    /**
     * Computed once, on first access. It is true when the count equals or exceeds the maximum; for
     * example, 5 favourites with a maximum of 5 is at the limit.
     */
    private val isReachedLimit: Boolean by lazy {
        favoriteActivities.size >= calorieConsumingActivitiesMaximum
    }
    /**
     * Three favourites out of a maximum of five give "3/5".
     */
    val countSummaryText: String by lazy {
        "${favoriteActivities.size}/${calorieConsumingActivitiesMaximum}"
    }
    /**
     * The colour switches to the pink resource once the limit is reached.
     */
    val countSummaryTextColor: Int by lazy {
        if (isReachedLimit) {
            R.color.calorie_consuming_activities_blush_pink
        } else {
            R.color.calorie_consuming_activities_favorite_item_fray
        }
    }
    val isVisible: Boolean
        get() = favoriteActivities.isNotEmpty()

    companion object {
        fun createFromResource(resource: Resource<FavoriteCalorieConsumingActivities>): Resource<FavoriteActivityListViewData> =
            when (resource) {
                is Resource.InProgress -> Resource.inProgress()
                is Resource.Failure -> Resource.failure(resource.message, resource.error)
                is Resource.Success -> Resource.success(
                    FavoriteActivityListViewData(resource.data as FavoriteCalorieConsumingActivities)
                )
            }
    }
}
