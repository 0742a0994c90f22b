/*
 * Names four intake conditions. UNKNOWN is there for cases that are neither short, proper nor
 * over.
 */
package com.lanvonor.domain.meal;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

public enum IntakeCondition {
   SHORT,
   PROPER,
   OVER,
   UNKNOWN;

   /**
    * Built once from values(), so getEntries returns one shared list.
    */
   @NotNull
   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   @NotNull
   public static EnumEntries<IntakeCondition> getEntries() {
      return $ENTRIES;
   }
}
