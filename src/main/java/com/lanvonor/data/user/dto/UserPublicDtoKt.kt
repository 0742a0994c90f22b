/*
 * Maps the public user DTO field by field into the domain UserPublic and wraps the raw Int id in
 * FincUserId.
 */
@file:JvmName("UserPublicDtoKt")

package com.lanvonor.data.user.dto

import com.lanvonor.data.common.domainobject.toDomainObject
import com.lanvonor.domain.users.domainobject.FincUserId
import com.lanvonor.domain.users.domainobject.UserPublic

fun UserPublicDTO.toDomainObject() =
    UserPublic(
        fincUserId = FincUserId(fincUserId),
        lastName = lastName,
        firstName = firstName,
        displayName = displayName,
        introduction = introduction,
        isFincrew = isFincrew,
        followersCount = followersCount,
        followeesCount = followeesCount,
        isFollowedByMe = isFollowedByMe,
        image = image.toDomainObject(),
        displayIcon = displayIcon,
        jobs = jobs?.map { it.toDomainObject() }
    )
