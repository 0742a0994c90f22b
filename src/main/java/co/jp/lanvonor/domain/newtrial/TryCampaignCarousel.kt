package co.jp.lanvonor.domain.newtrial

/**
 * @property items 複合型配列
 */
data class TryCampaignCarousel(
    val items: List<TryCarouselItem>
)
