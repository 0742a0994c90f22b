package com.lanvonor.domain.trytop

/**
 * 通常の特集バナー.
 *
 * @property content バナーでの表示内容.
 */
data class RegularFeaturedMission(
    val content: FeaturedMissionContent,
) : FeaturedMission()
