/*
 * Wraps a supplied callback so that invoking this object runs it unchanged.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.miletop

internal class MileTopOnCreateAction(
    private val onCreate: () -> Unit,
) : () -> Unit {
    override operator fun invoke() {
        onCreate()
    }
}
