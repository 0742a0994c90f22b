/*
 * Featured mission subtype pairing mission content with a DARK, LIGHT or UNKNOWN decorator style.
 */
package com.lanvonor.domain.trytop

data class PromotionFeaturedMission(
    val content: FeaturedMissionContent,
    val decoratorStyle: DecoratorStyle
) : FeaturedMission() {

    enum class DecoratorStyle {
        UNKNOWN,
        DARK,
        LIGHT
    }
}
