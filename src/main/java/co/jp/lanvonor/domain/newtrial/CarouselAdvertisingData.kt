/*
 * Pairs a carousel ad set with a flag for whether it has a movie, as one carousel item.
 */
package co.jp.lanvonor.domain.newtrial

data class CarouselAdvertisingData(
    val adSet: TryContentAdSet,
    val hasMovie: Boolean
) : CarouselFeaturedItem()
