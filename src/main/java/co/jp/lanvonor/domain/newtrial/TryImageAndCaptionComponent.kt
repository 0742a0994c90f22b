/*
 * Wraps TryImageAndCaptionData and a log identifier as a typed TryItemComponent.
 */
package co.jp.lanvonor.domain.newtrial

class TryImageAndCaptionComponent(
    override val data: TryImageAndCaptionData,
    override val logIdentifier: String
) : TryComponent(),
    TryItemComponent<TryImageAndCaptionData>
