/*
 * Gson-mapped request listing social groups by id, each with a flag under the JSON key "join"
 * rather than "joined".
 */
package com.lanvonor.data.settingstepranking.dto

import com.google.gson.annotations.SerializedName

data class UpdateStepRankingDto(
    @SerializedName("social_groups")
    val socialGroups: List<SocialGroupsDto>
) {
    data class SocialGroupsDto(
        @SerializedName("id")
        val id: Int,
        @SerializedName("join")
        val join: Boolean
    )
}
