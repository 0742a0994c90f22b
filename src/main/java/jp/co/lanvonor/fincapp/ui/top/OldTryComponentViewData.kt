/*
 * Wraps a TryComponent as a TopItemViewData whose identifier compares components by id and class.
 */
package jp.co.lanvonor.fincapp.ui.top

import co.jp.lanvonor.domain.newtrial.TryComponent

data class OldTryComponentViewData(
    private val tryComponent: TryComponent
) : TopItemViewData() {
    val identifier: TopItemViewIdentifier = OldTryComponentViewIdentifier(tryComponent)
}
