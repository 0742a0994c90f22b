/*
 * Holds the picker's categories keyed by category code, merging the category catalog with the
 * user's favorites. createWithResource combines two loading results: a failure in either wins, two
 * successes build the list, and anything else stays in progress. changeIsOpened flips one category
 * in place, after which toItems must be called again to get the new flat row list.
 */
package jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities.favorite

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.lifelog.calorieconsumingactivity.CalorieConsumingActivityCategories
import com.lanvonor.domain.lifelog.calorieconsumingactivity.FavoriteCalorieConsumingActivities

data class FavoriteActivityCategoryWithViewStateListViewData(
    private val data: Map<String, FavoriteActivityCategoryWithViewStateViewData>
) {
    /**
     * An unknown code is ignored. The map is read-only, but its entries are changed in place.
     */
    fun changeIsOpened(categoryCode: String) {
        data[categoryCode]?.changeIsOpened()
    }

    fun toItems(): List<FavoriteActivityItemViewData> {
        // Rows follow the category order, because toMap keeps insertion order.
        return data.values.flatMap { it.toItems() }
    }

    companion object {
        fun createWithResource(
            categories: Resource<CalorieConsumingActivityCategories>,
            favoriteActivities: Resource<FavoriteCalorieConsumingActivities>,
        ): Resource<FavoriteActivityCategoryWithViewStateListViewData> {
            // Categories are checked first, so when both fail, the categories' message and error
            // are the ones returned.
            if (categories is Resource.Failure) {
                return Resource.failure(categories.message, categories.error)
            }
            if (favoriteActivities is Resource.Failure) {
                return Resource.failure(
                    favoriteActivities.message,
                    favoriteActivities.error
                )
            }
            if (categories is Resource.Success && favoriteActivities is Resource.Success) {
                val favoriteActivitiesMap =
                    favoriteActivities.data.data.associateBy { it.activity.code }
                val categoryData = categories.data.data
                val map = categoryData.mapIndexed { index, category ->
                    category.code to FavoriteActivityCategoryWithViewStateViewData(
                        category,
                        favoriteActivitiesMap,
                        isLastItem = index == categoryData.lastIndex
                    )
                }.toMap()
                return Resource.success(
                    FavoriteActivityCategoryWithViewStateListViewData(map)
                )
            }
            // This is reached when neither resource failed but at least one is not yet a success.
            return Resource.inProgress()
        }
    }
}
