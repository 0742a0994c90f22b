/*
 * Response wrapper for one chat room under the "chat_room" key. It carries the room's metadata,
 * paging state, members, a page of posts, post menus and a header menu. The inner ChatRoom and
 * RoomHeaderMenu are Serializable, while the outer wrapper is not. isPostMessagesEmpty treats a
 * missing posts list the same as an empty one, so callers need not null-check postMessages
 * themselves.
 */
package com.lanvonor.domain.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class FincChatRoomMessages {

    @SerializedName("chat_room")
    public final ChatRoom chatRoom;

    public FincChatRoomMessages(ChatRoom chatRoom) {
        this.chatRoom = chatRoom;
    }

    public static class ChatRoom implements Serializable {

        /**
         * Menu key strings for weight and food posts. Nothing in this class checks postMenus
         * against them.
         */
        public static final String MENU_KEY_WEIGHT_POST = "weight_post";
        public static final String MENU_KEY_FOOD_POST = "food_post";

        @SerializedName("chat_room_id")
        public final int chatRoomId;
        @SerializedName("chat_room_type")
        public final String chatRoomType;
        @SerializedName("label")
        public final String label;
        /**
         * Paging state for posts: currentPage, nextPage and endFlag together tell whether more
         * pages can be requested.
         */
        @SerializedName("current_page")
        public final int currentPage;
        @SerializedName("end_flag")
        public final boolean endFlag;
        @SerializedName("last_sent_at")
        public final Date lastSentAt;
        @SerializedName("last_sent_message")
        public final String lastSentMessage;
        @SerializedName("name")
        public final String name;
        @SerializedName("next_page")
        public final int nextPage;
        @SerializedName("target_type")
        public final String targetType;
        /**
         * Primitive boolean, so it reads as false when the key is absent.
         */
        @SerializedName("form_disabled")
        public final boolean formDisabled;
        @SerializedName("unread_count")
        public final int unreadCount;
        @SerializedName("image")
        public final FincImage image;
        @SerializedName("members")
        public final ArrayList<FincChatMember> members;
        /**
         * Can be null when the key is missing. Use isPostMessagesEmpty to test for posts.
         */
        @SerializedName("posts")
        public final ArrayList<FincChatPostMessage> postMessages;
        @SerializedName("personal_data_url")
        public final String personalDataUrl;
        @SerializedName("post_menus")
        public final ArrayList<String> postMenus;
        @SerializedName("room_header_menu")
        public final RoomHeaderMenu roomHeaderMenu;
        @SerializedName("social_group_id")
        public final int socialGroupId;
        /**
         * The JSON key is fixed by the annotation, so the Java field name can differ from it
         * without affecting parsing.
         */
        @SerializedName("push_notifiable")
        public final boolean pushNotifable;
        @SerializedName("subtitle")
        public final String subtitle;

        /**
         * Arguments are stored in declaration order. The roomHeaderschema argument becomes
         * roomHeaderMenu.
         */
        public ChatRoom(int chatRoomId, String chatRoomType, String label, int currentPage, boolean endFlag, Date lastSentAt, String lastSentMessage, String name, int nextPage, String targetType, boolean formDisabled, int unreadCount, FincImage image, ArrayList<FincChatMember> members, ArrayList<FincChatPostMessage> postMessages, String personalDataUrl, ArrayList<String> postMenus, RoomHeaderMenu roomHeaderschema, int socialGroupId, boolean pushNotifable, String subtitle) {
            this.chatRoomId = chatRoomId;
            this.chatRoomType = chatRoomType;
            this.label = label;
            this.currentPage = currentPage;
            this.endFlag = endFlag;
            this.lastSentAt = lastSentAt;
            this.lastSentMessage = lastSentMessage;
            this.name = name;
            this.nextPage = nextPage;
            this.targetType = targetType;
            this.formDisabled = formDisabled;
            this.unreadCount = unreadCount;
            this.image = image;
            this.members = members;
            this.postMessages = postMessages;
            this.personalDataUrl = personalDataUrl;
            this.postMenus = postMenus;
            this.roomHeaderMenu = roomHeaderschema;
            this.socialGroupId = socialGroupId;
            this.pushNotifable = pushNotifable;
            this.subtitle = subtitle;
        }

        /**
         * Returns true for both a null list and an empty list. For example, a response without a
         * "posts" key counts as empty.
         */
        public boolean isPostMessagesEmpty(){

            return postMessages == null || postMessages.isEmpty();
        }

    }

    public static class RoomHeaderMenu implements Serializable {

        /**
         * Target URL of the room's header menu, paired with menuType below.
         */
        @SerializedName("navigation_url")
        public final String navigationUrl;

        @SerializedName("menu_type")
        public final String menuType;

        public RoomHeaderMenu(String navigationUrl, String menuType) {
            this.navigationUrl = navigationUrl;
            this.menuType = menuType;
        }
    }

}
