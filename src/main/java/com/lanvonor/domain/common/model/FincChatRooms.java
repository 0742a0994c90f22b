/*
 * One page of chat room summaries under "chat_rooms", with paging fields that mirror those on a
 * room's message page. Room is a lighter summary than FincChatRoomMessages.ChatRoom, with no
 * members or posts. ChatRoom wraps a single Room under the "chat_room" key.
 */
package com.lanvonor.domain.common.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class FincChatRooms {
    /**
     * Paging state: nextPage and endFlag tell whether another page of rooms can be requested.
     */
    @SerializedName("current_page")
    public final int currentPage;
    @SerializedName("next_page")
    public final int nextPage;
    @SerializedName("end_flag")
    public final boolean endFlag;
    @SerializedName("chat_rooms")
    public final List<Room> rooms;

    public FincChatRooms(int currentPage, int nextPage, boolean endFlag, List<Room> rooms) {
        this.currentPage = currentPage;
        this.nextPage = nextPage;
        this.endFlag = endFlag;
        this.rooms = rooms;
    }
    public static class Room {
        @SerializedName("chat_room_id")
        public final int chatRoomId;
        @SerializedName("chat_room_type")
        public final String chatRoomType;
        @SerializedName("label")
        public final String label;
        @SerializedName("name")
        public final String name;
        @SerializedName("target_type")
        public final String targetType;
        @SerializedName("last_sent_at")
        public final Date lastSentAt;
        @SerializedName("last_sent_message")
        public final String lastSentMessage;
        /**
         * Primitive int, so it reads as 0 when the key is absent.
         */
        @SerializedName("unread_count")
        public final int unreadCount;
        /**
         * Annotated nullable, since a room may have no image.
         */
        @SerializedName("image")
        @Nullable public final FincImage image;
        @SerializedName("subtitle")
        public final String subtitle;

        public Room(int chatRoomId, String chatRoomType, String label, String name, String targetType, Date lastSentAt, String lastSentMessage, int unreadCount, FincImage image, String subtitle) {
            this.chatRoomId = chatRoomId;
            this.chatRoomType = chatRoomType;
            this.label = label;
            this.name = name;
            this.targetType = targetType;
            this.lastSentAt = lastSentAt;
            this.lastSentMessage = lastSentMessage;
            this.unreadCount = unreadCount;
            this.image = image;
            this.subtitle = subtitle;
        }

        // Same as above with an empty subtitle
        public Room(int chatRoomId, String chatRoomType, String label, String name, String targetType, Date lastSentAt, String lastSentMessage, int unreadCount, FincImage image) {
            // Passes an empty string rather than null, so rooms built through this overload always
            // have a non-null subtitle.
            this(chatRoomId, chatRoomType, label, name, targetType, lastSentAt, lastSentMessage, unreadCount, image, "");
        }
    }

    public static class ChatRoom {
        /**
         * Single room read from a "chat_room" key.
         */
        @SerializedName("chat_room")
        public final Room room;
        public ChatRoom(Room room) {
            this.room = room;
        }

    }

}
