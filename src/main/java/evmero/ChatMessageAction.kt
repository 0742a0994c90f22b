/*
 * Chat message actions are either open command subtypes or a deeplink holding a URL.
 */
package evmero

sealed class ChatMessageAction {
    abstract class ChatCommandAction : ChatMessageAction()

    data class ChatDeeplinkMessageAction(
        val url: String
    ) : ChatMessageAction()
}
