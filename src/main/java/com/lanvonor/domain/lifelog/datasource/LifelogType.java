/*
 * Names the three lifelog kinds. The Kotlin EnumEntries list of them is built once and shared.
 */
package com.lanvonor.domain.lifelog.datasource;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

public enum LifelogType {
   STEP,
   SLEEP,
   WEIGHT;

   /**
    * Built once from values() when the class loads, so getEntries returns the same list on each
    * call.
    */
   @NotNull
   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   @NotNull
   public static EnumEntries<LifelogType> getEntries() {
      return $ENTRIES;
   }
}
