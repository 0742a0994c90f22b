/*
 * Invoking it emits the captured user message to the handler's image detail opening flow.
 */
package jp.co.lanvonor.fincapp.ui.newchat

import com.lanvonor.domain.newchat.Message

internal class ImageDetailOpener(
    private val handler: ChatDefaultHandler,
    private val message: Message.UserMessage
) {
    suspend operator fun invoke() {
        handler.openImageDetailFlow.emit(message)
    }
}
