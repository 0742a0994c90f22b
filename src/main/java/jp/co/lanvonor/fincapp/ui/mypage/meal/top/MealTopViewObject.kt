/*
 * Wraps the meal-top domain model for the screen, mapping a pager position to a calendar date and
 * offering the standard-explanation web page only for Japanese locales.
 */
package jp.co.lanvonor.fincapp.ui.mypage.meal.top

import com.lanvonor.domain.meal.top.MealTop
import java.time.LocalDate
import java.util.Locale
import jp.co.lanvonor.fincapp.domain.model.common.WebComponent
import jp.co.fincapp.R

data class MealTopViewObject(val mealTop: MealTop) {

    companion object {
        /*
        for 1000 day range where the position is determined by infinite ViewPager
        * */
        fun dateFromViewPagerPosition(position: Int): LocalDate {
            // Position 999 maps to today and position 0 to 999 days earlier, e.g. position 990
            // gives nine days ago.
            return LocalDate.now().minusDays((999 - position).toLong())
        }
    }

    fun standardExplanationUrl(locale: Locale): WebComponent? {
        return if (locale.language == Locale.JAPANESE.language) {
            WebComponent(
                mealTop.standardExplanationUrl ?: return null,
                titleRes = R.string.nutrient_state_detail_recommend_standard_navigation_label
            )
        } else {
            null
        }
    }
}
