/*
 * Plan status values as read from JSON, with each constant mapped by Gson to its lowercase wire
 * name. A cached entries list exposes all three in declaration order.
 */
package com.lanvonor.data.subscription;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum UserPlanStatusDto {
   @SerializedName("active")
   ACTIVE,
   @SerializedName("applied")
   APPLIED,
   @SerializedName("expired")
   EXPIRED;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}
