/*
 * Callback that does nothing, for wherever a no-argument Unit function is needed.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.history

private object MileHistoryViewNoOp : () -> Unit {
    override fun invoke() {}
}
