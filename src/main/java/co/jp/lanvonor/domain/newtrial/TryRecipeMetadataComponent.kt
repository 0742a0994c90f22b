/*
 * Wraps a TryMetadata value and its logIdentifier as a TryComponent item.
 */
package co.jp.lanvonor.domain.newtrial

class TryRecipeMetadataComponent(data: TryMetadata, logIdentifier: String) : TryComponent(), TryItemComponent<TryMetadata> {
    override val data = data
    // 項目を識別するための文字列
    override val logIdentifier = logIdentifier
}
