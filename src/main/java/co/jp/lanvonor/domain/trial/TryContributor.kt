package co.jp.lanvonor.domain.trial

import co.jp.lanvonor.domain.common.IconBadgeKind

/**
 * The author of a Try content as a list or detail shows it. isFollowedByMe changes when the user
 * follows or unfollows.
 */
data class TryContributor(
    val profile: String?,
    val job: String?,
    val iconUrl: String?,
    val name: String?,
    val id: Int,
    val fincUserId: Int,
    val iconBadgeKind: IconBadgeKind,
    var isFollowedByMe: Boolean,
    val followersCount: Int,
    val followeesCount: Int,
    val isMe: Boolean
)
