/*
 * A container class whose only member is the FollowFrom enum: six screens, each mapped to a
 * lowercase snake_case string.
 */
package jp.co.lanvonor.fincapp.utils

/**
 * フォロー操作に関する定義
 */
class FiNCFollowUtils {

    /**
     * フォローした画面。type はフォローAPIの from パラメータとして送られる。
     */
    enum class FollowFrom(val type: String) {
        PROFILE("profile"),
        FINCREW_PROFILE("fincrew_profile"),
        TIMELINE_TREND("timeline_trend"),
        TIMELINE_RECOMMENDED("timeline_recommended"),
        FOLLOWING_USERS("following_users"),
        FOLLOW_USERS("follow_users")
    }
}
