/*
 * Wraps an activity category as one row of the favourites list, with a unique identifier and a
 * rule for whether a divider follows it.
 */
package jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities.favorite

import com.lanvonor.domain.lifelog.calorieconsumingactivity.CalorieConsumingActivityCategory

data class FavoriteActivityItemCategoryViewData(
    private val category: CalorieConsumingActivityCategory,
    private val isLastItem: Boolean,
    val isOpened: Boolean,
) : FavoriteActivityItemViewData() {
    override val identifier: String = "category_$code"
    /**
     * The last row gets no divider while closed and keeps one while open.
     */
    val isDividerRequired: Boolean = isLastItem.not() || isOpened

    val code get() = category.code
    val title get() = category.title
    val image get() = category.image
}
