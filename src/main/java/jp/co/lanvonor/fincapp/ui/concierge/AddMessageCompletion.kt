/*
 * Builds, without running it, a callback that shows the block's action options, then the footer
 * unless it was never shown and the contents need password confirmation.
 */
package jp.co.lanvonor.fincapp.ui.concierge

import com.lanvonor.domain.aichat.AiChatBlock

@Suppress("FunctionName")
internal fun AddMessageCompletion(fragment: ConciergeChatFragment, block: AiChatBlock) = {
    fragment.showActionOptions(block)

    // 初回のみhide判定し、初回でない時,対象ではない時はshowする
    val isAlreadyShown = fragment.isShownFooter
    val hasPasswordConfirm = fragment.hasPasswordConfirm(block.contents)
    val isAlreadyShownCondition =
        (isAlreadyShown || !hasPasswordConfirm)

    if (isAlreadyShownCondition) {
        fragment.showFooter()
    }
}
