/*
 * Profile entry with follower and follow counts, where imageUrl and fincUserId may be null.
 */
package co.jp.lanvonor.domain.overflow

data class UserProfile(
        val imageUrl: String?,
        val displayName: String,
        val followerCount: Int,
        val followCount: Int,
        val fincUserId: Int?
): OtherItem()
