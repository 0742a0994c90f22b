/*
 * Holds the user attributes that AdLoaderService sends as custom targeting on every ad request.
 */
package co.jp.lanvonor.data.ads

import co.jp.lanvonor.domain.user.UserTag
import com.lanvonor.domain.trial.TargetTag

class DFPTarget(
    val sexId: Int? = null,
    val planId: Int? = null,
    private val daysFromCreatedAt: Int = 0,
    val userTags: List<UserTag> = emptyList(),
    val targetTags: List<TargetTag> = emptyList(),
    val age: String,
    val extras: Map<String, String> = emptyMap()
) {
    /**
     * Rules of day_n
     * 0: 登録日0日
     * 1-14: 登録日1-14日
     * 15-30: 登録日15-30日
     * 31-60: 登録日31-60日
     * 61-: 登録日61日以降
     */
    fun dayN(): String {
        // Negative values also give "0", and 1 to 14 give the exact day: 7 gives "7", 45 gives
        // "31-60" and 90 gives "61_days_later".
        return when (daysFromCreatedAt) {
            in Int.MIN_VALUE..0 -> "0"
            in 1..14 -> "$daysFromCreatedAt"
            in 15..30 -> "15-30"
            in 31..60 -> "31-60"
            else -> "61_days_later"
        }
    }
}
