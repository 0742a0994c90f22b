/*
 * Binds try-detail thumbnail data to a log identifier as a try item component.
 */
package co.jp.lanvonor.domain.newtrial

class TryDetailThumbnailComponent(
    override val data: TryDetailPartialContentData,
    override val logIdentifier: String,
) : TryComponent(), TryItemComponent<TryDetailPartialContentData>
