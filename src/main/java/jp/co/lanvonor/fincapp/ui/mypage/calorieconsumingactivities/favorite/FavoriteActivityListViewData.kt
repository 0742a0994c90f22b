/*
 * Adapts favourite activities for the list screen: createFromResource carries each Resource state
 * across unchanged, and the view data exposes the list, its maximum and whether that maximum is
 * reached.
 */
package jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities.favorite

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.lifelog.calorieconsumingactivity.FavoriteCalorieConsumingActivities

data class FavoriteActivityListViewData(private val data: FavoriteCalorieConsumingActivities) {
    companion object {
        fun createFromResource(resource: Resource<FavoriteCalorieConsumingActivities>): Resource<FavoriteActivityListViewData> =
            when (resource) {
                is Resource.InProgress -> Resource.inProgress()
                is Resource.Failure -> Resource.failure(resource.message, resource.error)
                is Resource.Success -> Resource.success(FavoriteActivityListViewData(resource.data))
            }
    }

    val favoriteActivities get() = data.data
    val calorieConsumingActivitiesMaximum get() = data.calorieConsumingActivitiesMaximum
    /**
     * Computed once on first read; for example, 5 favourites with a maximum of 5 gives true.
     */
    val isReachedLimit: Boolean by lazy {
        favoriteActivities.size >= calorieConsumingActivitiesMaximum
    }
}
