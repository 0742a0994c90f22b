/*
 * Pairs one carousel item's content data with a log identifier as a component.
 */
package co.jp.lanvonor.domain.newtrial

class TryDetailCarouselItemComponent(
        override val data: TryDetailPartialContentData, override val logIdentifier: String) : TryComponent(), TryItemComponent<TryDetailPartialContentData>
