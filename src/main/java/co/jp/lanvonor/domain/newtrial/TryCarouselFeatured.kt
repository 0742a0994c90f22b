package co.jp.lanvonor.domain.newtrial

/**
 * The featured carousel's items: contents and ad slots.
 */
data class TryCarouselFeatured(val carouselFeaturedItemList: List<CarouselFeaturedItem>)
