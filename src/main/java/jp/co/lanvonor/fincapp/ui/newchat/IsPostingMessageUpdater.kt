/*
 * Invoking it emits the captured posting-in-progress flag to the handler's isPostingMessage flow.
 */
package jp.co.lanvonor.fincapp.ui.newchat

internal class IsPostingMessageUpdater(
    private val handler: ChatDefaultHandler,
    private val isPostingMessage: Boolean
) {
    suspend operator fun invoke() { handler.isPostingMessageFlow.emit(isPostingMessage)}
}
