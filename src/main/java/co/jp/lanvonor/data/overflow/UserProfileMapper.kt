/*
 * Maps basic user info from the API into the domain UserProfile.
 */
package co.jp.lanvonor.data.overflow

import co.jp.lanvonor.domain.overflow.UserProfile

import com.lanvonor.domain.common.model.FincUserBasicInfo

import io.reactivex.functions.Function

class UserProfileMapper : Function<FincUserBasicInfo, UserProfile> {
  /**
   * Negative follower and follow counts are clamped to zero, so -1 becomes 0; a missing inner
   * image gives a null imageUrl.
   */
  override fun apply(fincUser: FincUserBasicInfo): UserProfile =
      UserProfile(
          imageUrl = fincUser.image.image?.url,
          displayName = fincUser.displayName,
          followerCount = fincUser.followersCount.coerceAtLeast(0),
          followCount = fincUser.followeesCount.coerceAtLeast(0),
          fincUserId = fincUser.fincUserId
      )
}
