/*
 * Calls viewModel.onClickInfoIcon() on each invocation and holds only the ViewModel reference.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.miletop

/** インフォアイコンクリックを ViewModel へ委譲する。 */
internal class InfoIconClickAction(
    private val viewModel: MileTopViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onClickInfoIcon()
    }
}
