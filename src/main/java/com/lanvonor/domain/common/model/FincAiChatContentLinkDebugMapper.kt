/*
 * Function object that returns a link message's asJsonForDebug value as text.
 */
package com.lanvonor.domain.common.model

internal object FincAiChatContentLinkDebugMapper :
    (FincAiChatBlock.FincLinkMessage) -> CharSequence {
    override fun invoke(message: FincAiChatBlock.FincLinkMessage): CharSequence =
        message.asJsonForDebug
}
