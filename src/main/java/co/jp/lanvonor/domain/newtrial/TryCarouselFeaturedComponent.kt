package co.jp.lanvonor.domain.newtrial

/**
 * The featured carousel; uuid tells one carousel from another across list updates.
 */
class TryCarouselFeaturedComponent(
    val uuid: String,
    override val data: TryCarouselFeatured,
    override val logIdentifier: String
) : TryComponent(), TryItemComponent<TryCarouselFeatured>
