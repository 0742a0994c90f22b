/*
 * Wraps TryImageGridData and a log identifier as a typed TryItemComponent.
 */
package co.jp.lanvonor.domain.newtrial

class TryImageGridComponent(
    override val data: TryImageGridData,
    override val logIdentifier: String
) : TryComponent(),
    TryItemComponent<TryImageGridData>
