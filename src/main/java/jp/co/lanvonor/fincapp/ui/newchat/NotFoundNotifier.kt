/*
 * Invoking it emits Unit on the handler's not-found error flow.
 */
package jp.co.lanvonor.fincapp.ui.newchat

internal class NotFoundNotifier(private val handler: ChatDefaultHandler) {
    suspend operator fun invoke() {
        handler.notFoundErrorFlow.emit(Unit)
    }
}
