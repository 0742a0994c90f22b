/*
 * Wraps TryHeaderTitleData and a log identifier as both a TryComponent and a typed
 * TryItemComponent.
 */
package co.jp.lanvonor.domain.newtrial

class TryHeaderTitleComponent(
    override val data: TryHeaderTitleData,
    override val logIdentifier: String
) : TryComponent(),
    TryItemComponent<TryHeaderTitleData>
