package co.jp.lanvonor.domain.newtrial

/**
 * An ad banner among the detail screen's blocks.
 */
class TryDetailAdBannerComponent(
    override val data: TryDetailAd,
    override val logIdentifier: String
) : TryComponent(), TryItemComponent<TryDetailAd>
