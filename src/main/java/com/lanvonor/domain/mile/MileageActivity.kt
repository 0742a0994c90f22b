package com.lanvonor.domain.mile

import android.net.Uri

/**
 * Something the user can do to earn miles, and whether it is done.
 */
data class MileageActivity(
    val code: String,
    val title: String,
    val description: String,
    val image: Image,
    val action: Action,
    val achievementState: AchievementState,
    val rewardMileAmount: Int
) {
    data class Image(val url: String)

    /**
     * What the activity's button does: type names the action, extrasInfo carries what it needs.
     */
    data class Action(
        val actionTitle: String,
        val type: String,
        val extrasInfo: ActionExtrasInfo
    ) {
        data class ActionExtrasInfo(
            val postHomeDetailPkHash: String?,
            val attendProgramUniqueKey: String?,
            val externalBrowseUrl: Uri?,
            val anonymousWebUrl: Uri?,
            val fincWebUrl: Uri?
        )
    }

    enum class AchievementState {
        NOT_YET,
        DONE
    }
}
