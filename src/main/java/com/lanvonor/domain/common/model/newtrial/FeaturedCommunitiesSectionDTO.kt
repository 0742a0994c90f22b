/*
 * Maps a titled JSON section that lists community user statuses to a FincTryComponentData; the
 * snake_case key community_user_statuses becomes communityUserStatuses.
 */
package com.lanvonor.domain.common.model.newtrial

import com.lanvonor.domain.common.model.grouper.CommunityUserStatusDTO
import com.google.gson.annotations.SerializedName

data class FeaturedCommunitiesSectionDTO(
    @SerializedName("title") val title: String,
    @SerializedName("community_user_statuses") val communityUserStatuses: List<CommunityUserStatusDTO>,
) : FincTryComponentData
