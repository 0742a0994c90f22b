/*
 * Invoking it emits the captured hasNextPage flag to the handler's flow.
 */
package jp.co.lanvonor.fincapp.ui.newchat

internal class HasNextPageUpdater(
    private val handler: ChatDefaultHandler,
    private val hasNextPage: Boolean
) {
    suspend operator fun invoke()=handler.hasNextPageFlow.emit(hasNextPage)
}
