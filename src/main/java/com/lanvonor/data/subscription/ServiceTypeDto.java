/*
 * Subscription service types as they appear in JSON. Gson matches each constant by its annotated
 * wire name rather than its Java name, so FINC_PLUS_REGACY is read and written as "finc_plus".
 */
package com.lanvonor.data.subscription;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ServiceTypeDto {
   @SerializedName("finc_plus_reboot")
   FINC_PLUS_REBOOT,
   @SerializedName("finc_play")
   FINC_PLAY,
   @SerializedName("finc_premium")
   FINC_PREMIUM,
   @SerializedName("finc_pro")
   FINC_PRO,
   @SerializedName("finc_plus")
   FINC_PLUS_REGACY,
   @SerializedName("finc_play_special")
   FINC_PLAY_SPECIAL;

   /**
    * Cached list of every constant in declaration order, returned as is by getEntries.
    */
   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}
