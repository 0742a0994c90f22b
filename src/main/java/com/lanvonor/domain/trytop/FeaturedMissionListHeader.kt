/*
 * Title and subtitle text heading a FeaturedMissionList.
 */
package com.lanvonor.domain.trytop

data class FeaturedMissionListHeader(
    val title: String,
    val subtitle: String,
)
