/*
 * Lists the kinds of chat message content (image, text, stamp), each carrying the content type
 * string it maps to.
 */
package com.lanvonor.domain.fichat;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FiChatMessageType {
   IMAGE("image"),
   TEXT("text"),
   STAMP("stamp");

   /**
    * Built once from values(), so getEntries returns the same list on every call.
    */
   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
   private final String contentType;

   FiChatMessageType(String contentType) {
      this.contentType = contentType;
   }

   public final String getContentType() {
      return this.contentType;
   }

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}
