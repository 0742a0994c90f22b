/*
 * Header row data for one category, exposing its code, title and image together with its open
 * flag.
 */
package jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities

import com.lanvonor.domain.common.ImageUrl
import com.lanvonor.domain.lifelog.calorieconsumingactivity.CalorieConsumingActivityCategory

data class ActivityItemCategoryViewData(
    private val category: CalorieConsumingActivityCategory,
    private val isLastItem: Boolean,
    val isOpened: Boolean,
) : ActivityItemViewData() {
    val code: String
        get() = category.code

    val title: String
        get() = category.title

    val image: ImageUrl
        get() = category.image

    override val identifier = "category_$code"

    /**
     * The final category still shows a divider while opened, because its activity rows follow
     * below it.
     */
    val isDividerRequired: Boolean = !isLastItem || isOpened
}
