/*
 * Wraps TryPostIdAndDate and a log identifier as a typed TryItemComponent.
 */
package co.jp.lanvonor.domain.newtrial

class TryPostIdAndDateComponent(
    override val data: TryPostIdAndDate,
    override val logIdentifier: String
) : TryComponent(),
    TryItemComponent<TryPostIdAndDate>
