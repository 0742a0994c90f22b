/*
 * Builds a callback that shows one content; the subscriber posts it with an accumulated delay.
 */
package jp.co.lanvonor.fincapp.ui.concierge

import com.lanvonor.domain.aichat.AiChatBlock

@Suppress("FunctionName")
internal fun AddMessageNextAction(fragment: ConciergeChatFragment, content: AiChatBlock.Content) = {
    fragment.showMessage(content)
}
