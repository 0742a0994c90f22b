package com.lanvonor.domain.fichat;

import com.lanvonor.domain.common.ImageUrl;

import java.io.Serializable;
import java.util.Date;

public interface FiChatRoomSummary extends Serializable {
   Companion Companion_2 = Companion.$$INSTANCE;
   String EXTRA_FI_CHAT_ROOM_SUMMARY = "extra_fi_chat_room_summary";
   String EXTRA_FI_CHAT_ROOM_ID = "extra_fi_chat_room_id";
   String ACTION_FI_CHAT_ROOM_SUMMARY_UPDATE = "action_fi_chat_room_summary_update";
   String ACTION_FI_CHAT_ROOM_SUMMARY_REMOVE = "action_fi_chat_room_summary_remove";

   FiChatRoomUniqueIdentifier.FiChatRoomId getChatRoomId();

   int getUnreadCount();

   String getLabel();

   @Override
   boolean equals(Object other);

   ImageUrl getIconImage();

   String getTitle();

   String getSubtitle();

   String getLatestSentMessage();

   Date getLatestSentAt();

   final class Companion {
      public static final String EXTRA_FI_CHAT_ROOM_SUMMARY = "extra_fi_chat_room_summary";
      public static final String EXTRA_FI_CHAT_ROOM_ID = "extra_fi_chat_room_id";
      public static final String ACTION_FI_CHAT_ROOM_SUMMARY_UPDATE = "action_fi_chat_room_summary_update";
      public static final String ACTION_FI_CHAT_ROOM_SUMMARY_REMOVE = "action_fi_chat_room_summary_remove";
      static final Companion $$INSTANCE = new Companion();

      private Companion() {
      }
   }
}
