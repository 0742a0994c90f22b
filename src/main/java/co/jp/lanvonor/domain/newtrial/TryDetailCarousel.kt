package co.jp.lanvonor.domain.newtrial

/**
 * A titled row of related contents under a Try detail.
 */
data class TryDetailCarousel(
    val title: String,
    val results: List<TryDetailCarouselItemComponent>
)
