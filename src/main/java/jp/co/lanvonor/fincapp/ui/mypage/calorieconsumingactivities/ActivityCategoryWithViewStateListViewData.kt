/*
 * Turns a loaded category list into per-category expandable state and flattens it into list rows.
 * Entries are keyed by category code, so changeIsOpened flips one category in place and the next
 * toItems call reflects it.
 */
package jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.lifelog.calorieconsumingactivity.CalorieConsumingActivityCategories

data class ActivityCategoryWithViewStateListViewData(
    private val data: Map<String, ActivityCategoryWithViewStateViewData>
) {
    /**
     * Codes that are not in the map are ignored without error.
     */
    fun changeIsOpened(categoryCode: String) {
        data[categoryCode]?.changeIsOpened()
    }

    /**
     * Rows keep the order of the input categories, because toMap keeps insertion order.
     */
    fun toItems(): List<ActivityItemViewData> = data.values.flatMap { it.toItems() }

    companion object {
        /**
         * In-progress and failure states are carried over, failure keeping its message and error.
         * On success only the final category gets isLastItem, for example index 2 of three, and a
         * repeated code keeps its later entry.
         */
        fun createWithResource(
            categories: Resource<CalorieConsumingActivityCategories>
        ): Resource<ActivityCategoryWithViewStateListViewData> =
            when (categories) {
                is Resource.InProgress -> Resource.inProgress()
                is Resource.Failure -> Resource.failure(categories.message, categories.error)
                is Resource.Success -> categories.data.data
                    .mapIndexed { index, category ->
                        category.code to ActivityCategoryWithViewStateViewData(
                            category = category,
                            isLastItem = index == categories.data.data.lastIndex
                        )
                    }
                    .toMap()
                    .let { ActivityCategoryWithViewStateListViewData(it) }
                    .let { Resource.success(it) }
            }
    }
}
