/*
 * Function object that returns a chat option's asJsonForDebug value as text.
 */
package com.lanvonor.domain.common.model

internal object FincAiChatActionOptionDebugMapper :
    (FincAiChatBlock.FincAiChatOption) -> CharSequence {
    override fun invoke(option: FincAiChatBlock.FincAiChatOption): CharSequence =
        option.asJsonForDebug
}
