/*
 * Describes a spacer item, with height 16 and the top_bg_gray color unless other values are
 * passed.
 */
package jp.co.lanvonor.fincapp.ui.top

import jp.co.fincapp.R

data class SpacerComponentViewData(
    private val heightDP: Int = 16,
    private val backgroundColorResId: Int = R.color.top_bg_gray
) : TopItemViewData() {
    val identifier: TopItemViewIdentifier = SpacerComponentViewIdentifier
}
