/*
 * Pairs markdown description data with a log identifier as a component.
 */
package co.jp.lanvonor.domain.newtrial

class TryDetailDescriptionComponent(
        override val data: TryLineMarkdown, override val logIdentifier: String) : TryComponent(), TryItemComponent<TryLineMarkdown>
