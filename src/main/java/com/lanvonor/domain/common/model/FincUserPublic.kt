/*
 * Gson model of a user's public profile, holding the naming, follow and image data read from the
 * server. Implementing FincTryComponentData lets a profile be passed wherever that type is
 * expected.
 */
package com.lanvonor.domain.common.model

import com.lanvonor.domain.common.model.newtrial.FincTryComponentData
import com.google.gson.annotations.SerializedName

data class FincUserPublic(
    @SerializedName("finc_user_id") val fincUserId: Int,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("displayname") val displayName: String,
    @SerializedName("introduction") val introduction: String,
    @SerializedName("is_fincrew") val isFincrew: Boolean,
    @SerializedName("followers_count") val followersCount: Int,
    @SerializedName("followees_count") val followeesCount: Int,
    @SerializedName("is_followed_by_me") val isFollowedByMe: Boolean,
    @SerializedName("image") val image: FincImageUrl,
    @SerializedName("display_icon") val displayIcon: String?,
    @SerializedName("jobs") val jobs: List<FincJob>?
) : FincTryComponentData
