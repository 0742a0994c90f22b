/*
 * Wraps a TryRecipePoint and its logIdentifier as a TryComponent item.
 */
package co.jp.lanvonor.domain.newtrial

class TryRecipePointComponent(data: TryRecipePoint, logIdentifier: String) : TryComponent(), TryItemComponent<TryRecipePoint> {
    override val data = data
    // 項目を識別するための文字列
    override val logIdentifier = logIdentifier
}
