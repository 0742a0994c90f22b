/*
 * Lists six bottom navigation items in declaration order. Their Kotlin EnumEntries list is built
 * once from values() and then shared by every call to getEntries.
 */
package com.lanvonor.domain.common;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BottomNavItemData {
   HOME,
   MYDATA,
   SEARCH,
   PROGRAM,
   MILE,
   MYSPACE;

   private static final EnumEntries<BottomNavItemData> $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries<BottomNavItemData> getEntries() {
      return $ENTRIES;
   }
}
