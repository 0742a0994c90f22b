/*
 * Gson-mapped response listing social groups, each with its id, name and whether the user has
 * joined it.
 */
package com.lanvonor.data.settingstepranking.dto

import com.google.gson.annotations.SerializedName

data class StepRankingDto(
    @SerializedName("social_groups")
    val socialGroups: List<SocialGroupsDto>
) {
    data class SocialGroupsDto(
        @SerializedName("id")
        val id: Int,
        @SerializedName("name")
        val name: String,
        @SerializedName("joined")
        val joined: Boolean
    )
}
