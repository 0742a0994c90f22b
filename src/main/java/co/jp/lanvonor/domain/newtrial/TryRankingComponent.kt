/*
 * Wraps TryRankingData and a log identifier as a typed TryItemComponent.
 */
package co.jp.lanvonor.domain.newtrial

class TryRankingComponent(
    override val data: TryRankingData,
    override val logIdentifier: String
) : TryComponent(),
    TryItemComponent<TryRankingData>
