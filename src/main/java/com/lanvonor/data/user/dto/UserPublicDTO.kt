/*
 * Gson-mapped public user record in which each field is read from the JSON key named in its
 * annotation. The class also implements FincTryComponentData, so it can be passed where that type
 * is expected.
 */
package com.lanvonor.data.user.dto

import com.lanvonor.data.common.domainobject.FincImageUrlDTO
import com.lanvonor.data.common.domainobject.FincJobDTO
import com.lanvonor.domain.common.model.newtrial.FincTryComponentData
import com.google.gson.annotations.SerializedName

/**
 * lastName, firstName, displayIcon and jobs are the nullable fields, and the mapper in
 * UserPublicDtoKt passes a null jobs list through as null.
 */
data class UserPublicDTO(
    @SerializedName("finc_user_id")
    val fincUserId: Int,
    @SerializedName("last_name")
    val lastName: String?,
    @SerializedName("first_name")
    val firstName: String?,
    @SerializedName("displayname")
    val displayName: String,
    @SerializedName("introduction")
    val introduction: String,
    @SerializedName("is_fincrew")
    val isFincrew: Boolean,
    @SerializedName("followers_count")
    val followersCount: Int,
    @SerializedName("followees_count")
    val followeesCount: Int,
    @SerializedName("is_followed_by_me")
    val isFollowedByMe: Boolean,
    @SerializedName("image")
    val image: FincImageUrlDTO,
    @SerializedName("display_icon")
    val displayIcon: String?,
    @SerializedName("jobs")
    val jobs: List<FincJobDTO>?
): FincTryComponentData
