/*
 * Social groups for step ranking, each with an id, a name and a joined flag.
 */
package com.lanvonor.domain.settingstepranking

data class StepRanking(
    val socialGroups: List<SocialGroupsInfo>
) {
    data class SocialGroupsInfo(
        val id: Int,
        val name: String,
        val isJoined: Boolean
    )
}
