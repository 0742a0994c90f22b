package jp.co.lanvonor.fincapp.domain.model;

import com.lanvonor.domain.common.model.FincImage;

import java.util.Date;

/**
 * One row of the chat room list: a room (chatRoomId) or a user to start a room with (userId,
 * chatRoomId 0), with its last message and unread count.
 */
public class ChatRoomTemporary {
    public final int chatRoomId;
    public final int userId;
    public final String name;
    public final String subtitle;
    public final String label;
    public final FincImage image;
    public final String lastSentMessage;
    public final Date lastSentAt;
    public final int unreadCount;

    public ChatRoomTemporary(int chatRoomId, int userId, String name, String subtitle, String label,
                             FincImage image, String lastSentMessage, Date lastSentAt, int unreadCount) {
        this.chatRoomId = chatRoomId;
        this.userId = userId;
        this.name = name;
        this.subtitle = subtitle;
        this.label = label;
        this.image = image;
        this.lastSentMessage = lastSentMessage;
        this.lastSentAt = lastSentAt;
        this.unreadCount = unreadCount;
    }
}
