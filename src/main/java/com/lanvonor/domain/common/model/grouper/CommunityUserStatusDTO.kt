/*
 * Pairs a CommunityDTO with a UserStatusDTO, read from the community and user_status keys.
 */
package com.lanvonor.domain.common.model.grouper

import com.google.gson.annotations.SerializedName

data class CommunityUserStatusDTO(
    @SerializedName("user_status") val userStatus: UserStatusDTO,
    @SerializedName("community") val community: CommunityDTO
)
