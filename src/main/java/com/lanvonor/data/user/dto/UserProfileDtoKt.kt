/*
 * Converts the profile DTO to the domain UserProfile from userPublic alone, so coverImage is not
 * carried over.
 */
@file:JvmName("UserProfileDtoKt")

package com.lanvonor.data.user.dto

import com.lanvonor.domain.users.domainobject.UserProfile

fun UserProfileDTO.toDomainObject() =
    UserProfile(userPublic.toDomainObject())
