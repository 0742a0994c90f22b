/*
 * Builds a FincUserPublic from basic user info, copying the id, names, crew flag and follow data.
 * A null display name throws at the non-null assertion. A missing introduction or image URL
 * becomes an empty string, the image sizes are zero and the last two fields are null.
 */
@file:JvmName("FincUsersListMapperKt")

package jp.co.lanvonor.fincapp.domain.network.users

import com.lanvonor.domain.common.model.FincImageUrl
import com.lanvonor.domain.common.model.FincUserBasicInfo
import com.lanvonor.domain.common.model.FincUserPublic

fun FincUserBasicInfo.convertToUserPublic(): FincUserPublic {
    return FincUserPublic(
        fincUserId,
        lastName,
        firstName,
        displayName!!,
        introduction.orEmpty(),
        isFincrew,
        followersCount,
        followeesCount,
        followedByMe,
        FincImageUrl(
            image.image?.url.orEmpty(),
            image.image?.thumbnail?.url.orEmpty(),
            image.image?.smallThumb?.url.orEmpty(),
            0,
            0
        ),
        null,
        null
    )
}
