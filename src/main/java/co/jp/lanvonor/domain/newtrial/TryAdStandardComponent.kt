/*
 * Try component carrying standard banner ads; it passes no id to TryComponent.
 */
package co.jp.lanvonor.domain.newtrial

class TryAdStandardComponent(
    override val data: TryAdStandard,
    override val logIdentifier: String
) : TryComponent(), TryItemComponent<TryAdStandard>
