/*
 * Wraps a supplied callback, and each call to invoke runs it once.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.product

@Suppress("UNUSED")
private class MileProductListLifecycleOnCreate(
    private val onCreate: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onCreate()
    }
}
