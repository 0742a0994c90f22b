package co.jp.lanvonor.domain.newtrial

/**
 * A paged carousel of campaign items.
 */
class TryCarouselComponent(
    override val data: TryCampaignCarousel,
    override val logIdentifier: String
) : TryComponent(), TryItemComponent<TryCampaignCarousel>
