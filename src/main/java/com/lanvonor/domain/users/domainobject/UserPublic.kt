/*
 * Holds a user's public profile: id, names, introduction, follow counts, whether the viewer
 * follows them, image, icon and jobs.
 */
package com.lanvonor.domain.users.domainobject

import com.lanvonor.domain.common.ImageUrl

data class UserPublic(
    val fincUserId: FincUserId,
    val lastName: String?,
    val firstName: String?,
    val displayName: String,
    val introduction: String,
    val isFincrew: Boolean,
    val followersCount: Int,
    val followeesCount: Int,
    val isFollowedByMe: Boolean,
    val image: ImageUrl,
    val displayIcon: String?,
    val jobs: List<FincJob>?,
)
