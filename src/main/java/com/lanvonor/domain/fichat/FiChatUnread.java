/*
 * Holds an unread message count that is set once in the constructor and never changes.
 */
package com.lanvonor.domain.fichat;

public class FiChatUnread {

    private final int unreadCount;

    public FiChatUnread(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}
