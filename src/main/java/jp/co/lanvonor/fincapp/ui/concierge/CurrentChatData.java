/*
 * Wraps one AiChatBlock together with a concurrent queue of only its valid contents, kept in block
 * order, so callers can take them out one by one and check when none remain.
 */
package jp.co.lanvonor.fincapp.ui.concierge;

import com.lanvonor.domain.aichat.AiChatBlock;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class CurrentChatData {
    private final Queue queue;

    private final AiChatBlock block;

    /**
     * Contents whose isValid() is false are dropped here, so a block with no valid contents starts
     * out empty.
     */
    CurrentChatData(AiChatBlock block) {
        this.queue = new ConcurrentLinkedQueue();
        this.block = block;
        for (final AiChatBlock.Content content : block.getContents()) {
            if (content.isValid()) {
                queue.add(content);
            }
        }
    }

    boolean isEmpty() {
        return queue.isEmpty();
    }

    public AiChatBlock block() {
        return block;
    }

    Queue getQueue() {
        return queue;
    }
}
