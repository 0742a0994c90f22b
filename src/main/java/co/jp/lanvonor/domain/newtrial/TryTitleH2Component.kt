/*
 * Wraps a TryH2Title and its logIdentifier as a TryComponent item.
 */
package co.jp.lanvonor.domain.newtrial

class TryTitleH2Component(data: TryH2Title, logIdentifier: String) : TryComponent(), TryItemComponent<TryH2Title> {
    override val data = data
    // 項目を識別するための文字列
    override val logIdentifier = logIdentifier
}
