/*
 * Wraps TryDetailPartialContentData as a TryComponent item whose type is TryPartialContentCell;
 * logIdentifier is declared directly in the constructor.
 */
package co.jp.lanvonor.domain.newtrial

import co.jp.lanvonor.domain.trial.TryPartialContentCell

class TryWebViewThumbnailComponent(data: TryDetailPartialContentData, override val logIdentifier: String) : TryComponent(), TryItemComponent<TryPartialContentCell> {
    override val data = data
}
