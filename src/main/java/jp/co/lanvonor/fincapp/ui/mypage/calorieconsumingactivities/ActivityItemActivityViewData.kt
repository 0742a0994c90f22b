/*
 * Row data for one activity shown under an opened category.
 */
package jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities

import com.lanvonor.domain.lifelog.calorieconsumingactivity.CalorieConsumingActivity

data class ActivityItemActivityViewData(
    private val activity: CalorieConsumingActivity,
    private val isLastItem: Boolean,
): ActivityItemViewData() {
    val code: String
        get() = activity.code

    val title: String
        get() = activity.title

    /**
     * The prefix keeps activity identifiers apart from category identifiers that share the same
     * code.
     */
    override val identifier = "activity_$code"

    val isDividerRequired: Boolean = !isLastItem
}
