/*
 * Invoking it emits the captured message list to the handler's chat logs flow.
 */
package jp.co.lanvonor.fincapp.ui.newchat

internal class ChatLogsUpdater(
    private val handler: ChatDefaultHandler,
    private val chatLogs: List<MessageViewData>
) {
    suspend operator fun invoke() = handler.chatLogsFlow.emit(chatLogs)
}
