/*
 * Wraps a TryH1Title and its logIdentifier as a TryComponent item.
 */
package co.jp.lanvonor.domain.newtrial

class TryTitleH1Component(data: TryH1Title, logIdentifier: String) : TryComponent(), TryItemComponent<TryH1Title> {
    override val data = data
    // 項目を識別するための文字列
    override val logIdentifier = logIdentifier
}
