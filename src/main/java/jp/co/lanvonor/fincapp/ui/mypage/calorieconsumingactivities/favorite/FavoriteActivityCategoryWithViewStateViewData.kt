/*
 * Holds one expandable category. It yields its header row, and while open it also yields one row
 * per activity, with the favorite looked up by activity code.
 */
package jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities.favorite

import com.lanvonor.domain.lifelog.calorieconsumingactivity.CalorieConsumingActivityCategory
import com.lanvonor.domain.lifelog.calorieconsumingactivity.FavoriteCalorieConsumingActivity

data class FavoriteActivityCategoryWithViewStateViewData(
    private val category: CalorieConsumingActivityCategory,
    private val favoriteActivitiesMap: Map<String, FavoriteCalorieConsumingActivity>,
    private val isLastItem: Boolean,
    private var isOpened: Boolean = false
) {
    fun toItems(): List<FavoriteActivityItemViewData> {
        val category1 = FavoriteActivityItemCategoryViewData(category, isLastItem, isOpened)
        return if (isOpened) {
            val activities = category.calorieConsumingActivities
            // For example, an open category with 3 activities gives 4 rows. In the last category
            // only the activity at index 2 gets isLastItem true.
            listOf(category1) + activities.mapIndexed { index, item ->
                FavoriteActivityItemActivityViewData(
                    activity = item,
                    favoriteActivity = favoriteActivitiesMap[item.code],
                    isLastItem = isLastItem && index == activities.lastIndex
                )
            }
        } else {
            listOf(category1)
        }
    }

    fun changeIsOpened() {
        isOpened = !isOpened
    }
}
