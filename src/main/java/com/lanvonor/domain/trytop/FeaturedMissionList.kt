/*
 * Pairs a header with featured missions of any FeaturedMission subtype.
 */
package com.lanvonor.domain.trytop

data class FeaturedMissionList(
    val header: FeaturedMissionListHeader,
    val featuredMissions: List<FeaturedMission>
)
