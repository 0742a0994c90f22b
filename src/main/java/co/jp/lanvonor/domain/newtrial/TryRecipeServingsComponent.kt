/*
 * Wraps a TryRecipeServings value and its logIdentifier as a TryComponent item.
 */
package co.jp.lanvonor.domain.newtrial

class TryRecipeServingsComponent(data: TryRecipeServings, logIdentifier: String) : TryComponent(), TryItemComponent<TryRecipeServings> {
    override val data = data
    // 項目を識別するための文字列
    override val logIdentifier = logIdentifier
}
