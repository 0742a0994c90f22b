/*
 * A shared callback that does nothing, for handlers that must be supplied but need no action.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.product

internal object NoOpAction : () -> Unit {

    override fun invoke() {
    }

}
