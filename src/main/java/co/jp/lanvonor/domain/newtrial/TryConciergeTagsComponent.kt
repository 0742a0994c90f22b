/*
 * A Try page block that carries a content's concierge tags.
 */
package co.jp.lanvonor.domain.newtrial

class TryConciergeTagsComponent(
    override val data: TryConciergeTags,
    override val logIdentifier: String
) : TryComponent(),
    TryItemComponent<TryConciergeTags>
