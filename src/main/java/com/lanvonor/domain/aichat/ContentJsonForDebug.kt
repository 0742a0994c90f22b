/*
 * Exposes each chat content's debug JSON through a plain function value.
 */
package com.lanvonor.domain.aichat

// Debug 用 JSON表現
object ContentJsonForDebug: (AiChatBlock.Content) -> CharSequence {
    override fun invoke(content: AiChatBlock.Content): CharSequence =
        content.asJsonForDebug
}
