/*
 * Wraps a TryLineMarkdown and a log identifier as a typed TryItemComponent.
 */
package co.jp.lanvonor.domain.newtrial

class TryLineMarkdownComponent(
    override val data: TryLineMarkdown,
    override val logIdentifier: String
) : TryComponent(),
    TryItemComponent<TryLineMarkdown>
