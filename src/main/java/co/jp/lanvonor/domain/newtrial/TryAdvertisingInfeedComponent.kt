/*
 * In-feed ad component holding an ad set, a log identifier and a presentation.
 */
package co.jp.lanvonor.domain.newtrial

class TryAdvertisingInfeedComponent(
    override val data: TryContentAdSet,
    override val logIdentifier: String,
    val presentation: TryPresentation
) : TryComponent(), TryAdComponent
