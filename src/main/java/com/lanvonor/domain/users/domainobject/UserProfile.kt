/*
 * Groups a user's public profile into a single value object.
 */
package com.lanvonor.domain.users.domainobject

data class UserProfile(
    val userPublic: UserPublic,
)
