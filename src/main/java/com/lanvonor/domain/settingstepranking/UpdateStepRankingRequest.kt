/*
 * Update payload listing, for each social group id, whether it should be joined.
 */
package com.lanvonor.domain.settingstepranking

data class UpdateStepRankingRequest(
    val socialGroups: List<SocialGroupsInfo>
) {
    data class SocialGroupsInfo(
        val id: Int,
        val isJoined: Boolean
    )
}
