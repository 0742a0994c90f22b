package jp.co.lanvonor.fincapp.utils

import com.lanvonor.domain.common.model.Sex
import com.lanvonor.domain.common.model.UserPublicInfo
import jp.co.lanvonor.fincapp.domain.model.user.User

/**
 * Fields User lacks get fixed values: NONE_OF_THE_ABOVE gender, not a FiNCrew, no jobs and no
 * display icon. Counts are converted to strings.
 */
fun User.toUserPublicInfo(): UserPublicInfo {
    return UserPublicInfo(
        this.fincUserId,
        this.firstName,
        this.lastName,
        this.displayName,
        this.introduction ?: "",
        Sex.NONE_OF_THE_ABOVE,
        this.imageUrl,
        this.followerCount.toString(),
        this.followeeCount.toString(),
        this.isFollowing,
        false,
        emptyList(),
        null
    )
}
