/*
 * Wraps the share-button data and its logIdentifier as a TryComponent item.
 */
package co.jp.lanvonor.domain.newtrial

class TrySnsShareButtonsComponent(data: TrySnsShareButtonsData, logIdentifier: String) : TryComponent(), TryItemComponent<TrySnsShareButtonsData> {
    override val data = data
    // 項目を識別するための文字列
    override val logIdentifier = logIdentifier
}
