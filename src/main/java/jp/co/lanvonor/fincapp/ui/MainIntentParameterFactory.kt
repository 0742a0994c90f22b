/*
 * Turns the Intent that opened the main screen into a navigation parameter naming the target tab.
 * Dispatch is by the host of the Intent's data URI, with a segment-specific default when there is
 * no URI.
 */
package jp.co.lanvonor.fincapp.ui

import android.content.Intent
import com.lanvonor.domain.common.model.UserSegment
import com.lanvonor.domain.main.ChatsIntentParameter
import com.lanvonor.domain.main.CouponIntentParameter
import com.lanvonor.domain.main.MainNavIntentParameter
import com.lanvonor.domain.main.MileTopIntentParameter
import com.lanvonor.domain.main.MissionProgramIntentParameter
import com.lanvonor.domain.main.MySpaceIntentParameter
import com.lanvonor.domain.main.MydataIntentParameter
import com.lanvonor.domain.main.NavigatorIntentParameter
import com.lanvonor.domain.main.TryIntentParameter

class MainIntentParameterFactory() {
    fun createIntentParameter(userSegment: UserSegment, intent: Intent): MainNavIntentParameter {
        return when (userSegment) {
            UserSegment.COMPANY -> when {
                // Without a data URI, company users land on MydataIntentParameter rather than the
                // TryIntentParameter that other segments get.
                intent.data == null -> MydataIntentParameter(intent)
                else -> createIntentParameter(intent)
            }
            else -> createIntentParameter(intent)
        }
    }

    fun createIntentParameter(intent: Intent): MainNavIntentParameter {
        // A URI whose host is "mile" yields MileTopIntentParameter; "mypage" and
        // "calorie_consuming_activity" both map to MydataIntentParameter, and a missing or
        // unrecognised host falls back to TryIntentParameter.
        return when (intent.data) {
            null -> {
                TryIntentParameter(intent)
            }
            else -> when (intent.data?.host) {
                "mypage", "calorie_consuming_activity" -> MydataIntentParameter(intent)
                "mission_program" -> MissionProgramIntentParameter(intent)
                "try" -> TryIntentParameter(intent)
                "mile" -> MileTopIntentParameter(intent)
                "coupon" -> CouponIntentParameter(intent)
                "my_space" -> MySpaceIntentParameter(intent)
                "chats"-> ChatsIntentParameter(intent)
                "notifications"-> NavigatorIntentParameter(intent)
                else -> TryIntentParameter(intent)
            }
        }
    }
}
