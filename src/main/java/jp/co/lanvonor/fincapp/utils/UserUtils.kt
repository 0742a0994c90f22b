package jp.co.lanvonor.fincapp.utils

import com.lanvonor.domain.common.model.Sex
import com.lanvonor.domain.common.model.UserPublicInfo
import jp.co.lanvonor.fincapp.domain.model.user.User

/**
 * Fields User lacks get fixed values: an empty hospital and role, no admin, and NONE_OF_THE_ABOVE
 * gender. Counts are converted to strings.
 */
fun User.toUserPublicInfo(): UserPublicInfo {
    return UserPublicInfo(
        fincUserId = this.fincUserId,
        firstName = this.firstName,
        lastName = this.lastName,
        displayName = this.displayName,
        hospitalName = "",
        gender = Sex.NONE_OF_THE_ABOVE,
        imageUrl = this.imageUrl,
        followerCount = this.followerCount.toString(),
        followingCount = this.followeeCount.toString(),
        userFollowStatus = this.isFollowing,
        adminFollowStatus = false,
        adminUserId = null,
        adminUserRole = ""
    )
}
