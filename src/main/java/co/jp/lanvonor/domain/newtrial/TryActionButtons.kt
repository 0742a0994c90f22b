/*
 * Bundles the buttons to show with the try detail they belong to.
 */
package co.jp.lanvonor.domain.newtrial

data class TryActionButtons(
    val buttons: List<TryActionButton>,
    val tryDetailInfo: TryDetailInfo
)
