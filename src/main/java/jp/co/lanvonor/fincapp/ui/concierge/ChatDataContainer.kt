/*
 * Holds chat blocks and the one last picked, locking on the instance for every access.
 */
package jp.co.lanvonor.fincapp.ui.concierge

import com.lanvonor.domain.aichat.AiChatBlock

/**
 * AiChatBlock データを保持する。
 */
class ChatDataContainer {
    private val chatBlocks = ArrayList<AiChatBlock>()

    fun set(chatBlocks: List<AiChatBlock>) {
        synchronized(this) {
            this.chatBlocks.clear()
            this.chatBlocks.addAll(chatBlocks)
            // Resets the selection so current never refers to a block from the old list.
            this.currentBlock = null
        }
    }

    private var currentBlock: AiChatBlock? = null

    val current: AiChatBlock?
        @Synchronized
        get() = currentBlock

    @Synchronized
    fun pick(id: BlockId?): AiChatBlock? {
        if (chatBlocks.isEmpty()) {
            return null
        }

        // An unmatched id yields null and clears current too; a null id picks the first block.
        val next = if (id != null) {
            chatBlocks.find { it.id == id.value() }
        } else {
            chatBlocks.first()
        }
        currentBlock = next
        return next
    }
}
