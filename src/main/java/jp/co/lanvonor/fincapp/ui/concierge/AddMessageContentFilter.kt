/*
 * Builds a predicate that ignores its content and passes while chatData is non-empty.
 */
package jp.co.lanvonor.fincapp.ui.concierge

import com.lanvonor.domain.aichat.AiChatBlock

@Suppress("FunctionName")
internal fun AddMessageContentFilter(chatData: CurrentChatData) = { _: AiChatBlock.Content ->
    !chatData.isEmpty
}
