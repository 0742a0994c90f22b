/*
 * Pairs up to two user activities as the view data for one carousel page. Either slot may be
 * empty, and an identifier is built from both ids.
 */
package jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities

import com.lanvonor.domain.lifelog.calorieconsumingactivity.UserCalorieConsumingActivity

data class UserCalorieConsumingCarouselViewData(
    val userActivity1: UserCalorieConsumingActivityViewData?,
    val userActivity2: UserCalorieConsumingActivityViewData?
) {
    companion object {
        fun createFromDomainObjects(
            activity1: UserCalorieConsumingActivity?,
            activity2: UserCalorieConsumingActivity?,
        ): UserCalorieConsumingCarouselViewData {
            // A null domain activity stays null, so an empty slot passes through unchanged.
            val viewData1 = activity1?.let(::UserCalorieConsumingActivityViewData)
            val viewData2 = activity2?.let(::UserCalorieConsumingActivityViewData)
            return UserCalorieConsumingCarouselViewData(viewData1, viewData2)
        }
    }

    /**
     * A missing slot is printed as "null". For example, id 5 with no second activity gives
     * "5:null".
     */
    val identifier: String = "${userActivity1?.id}:${userActivity2?.id}"
}
