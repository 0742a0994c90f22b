package co.jp.lanvonor.domain.newtrial

/**
 * A row of tappable hashtags with a "see all" link.
 */
class TryConciergeTagsComponent(
    override val data: TryConciergeTags,
    override val logIdentifier: String
) : TryComponent(), TryItemComponent<TryConciergeTags>
