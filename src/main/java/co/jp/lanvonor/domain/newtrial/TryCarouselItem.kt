package co.jp.lanvonor.domain.newtrial

/**
 * One page of a campaign carousel.
 */
data class TryCarouselItem(
    val title: String,
    val imageUrl: String
)
