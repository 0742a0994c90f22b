/*
 * Function object that returns chat content's asJsonForDebug value as text.
 */
package com.lanvonor.domain.common.model

internal object FincAiChatBlockContentDebugMapper : (FincAiChatBlock.FincAiChatContent) -> CharSequence {
    override fun invoke(content: FincAiChatBlock.FincAiChatContent): CharSequence =
        content.asJsonForDebug
}
