/*
 * Wraps a no-argument callback as a function object that forwards each call.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.product

internal class CardPartInfoIconAction(private val onClickInfoIcon: ()->Unit) : () -> Unit {
    override fun invoke() {
        onClickInfoIcon()
    }

}
