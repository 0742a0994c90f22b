/*
 * Row data for one activity in the picker. It exposes the activity's code, title and favorite, and
 * whether a divider follows the row.
 */
package jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities.favorite

import com.lanvonor.domain.lifelog.calorieconsumingactivity.CalorieConsumingActivity
import com.lanvonor.domain.lifelog.calorieconsumingactivity.FavoriteCalorieConsumingActivity

data class FavoriteActivityItemActivityViewData(
    private val activity: CalorieConsumingActivity,
    val favoriteActivity: FavoriteCalorieConsumingActivity?,
    private val isLastItem: Boolean
) : FavoriteActivityItemViewData() {
    val code: String
        get() = activity.code
    val title: String
        get() = activity.title
    /**
     * Computed once at construction; for example, code "run" gives "activity_run".
     */
    override val identifier: String = "activity_" + code
    val isDividerRequired = !isLastItem
}
