/*
 * Pairs a TryRecipeMaterials value with its logIdentifier as a TryComponent, through the
 * TryItemComponent overrides.
 */
package co.jp.lanvonor.domain.newtrial

class TryRecipeMaterialsComponent(data: TryRecipeMaterials, logIdentifier: String) : TryComponent(), TryItemComponent<TryRecipeMaterials> {
    override val data = data
    // 項目を識別するための文字列
    override val logIdentifier = logIdentifier
}
