/*
 * Holds one category's open or closed state and expands it into rows: the category header alone,
 * or the header followed by every activity while opened.
 */
package jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities

import com.lanvonor.domain.lifelog.calorieconsumingactivity.CalorieConsumingActivityCategory

data class ActivityCategoryWithViewStateViewData(
    private val category: CalorieConsumingActivityCategory,
    private val isLastItem: Boolean,
    private var isOpened: Boolean = false,
) {
    fun toItems(): List<ActivityItemViewData> {
        val data = ActivityItemCategoryViewData(
            category = category,
            isLastItem = isLastItem,
            isOpened = isOpened,
        )

        return if (isOpened) {
            category.calorieConsumingActivities
                .mapIndexed { index, activity ->
                    ActivityItemActivityViewData(
                        activity = activity,
                        isLastItem = category.calorieConsumingActivities.lastIndex == index && isLastItem
                    )
                }
                .let {
                    listOf(data) + it
                }
        } else {
            listOf(data)
        }
    }

    fun changeIsOpened() {
        isOpened = !isOpened
    }
}
