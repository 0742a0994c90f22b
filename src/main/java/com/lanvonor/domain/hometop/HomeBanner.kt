/*
 * Groups a banner code with its image and action; none of the three may be null.
 */
package com.lanvonor.domain.hometop

data class HomeBanner(
    val code: String,
    val image: Image,
    val action: HomeBannerAction
)
