/*
 * Gson reads a timeline type string and a nullable public user into this model.
 */
package com.lanvonor.domain.common.model.graphql.main

import com.google.gson.annotations.SerializedName

data class FincGlobalNavigationInfo(
    @SerializedName("timelineType")
    val timelineType: String,
    @SerializedName("userPublic")
    val userPublic: UserPublicDTO?
)
