package co.jp.lanvonor.domain.newtrial

/**
 * A card linking to another Try content.
 */
class TryCardComponent(
    override val data: TryCard,
    override val logIdentifier: String
) : TryComponent(), TryItemComponent<TryCard>
