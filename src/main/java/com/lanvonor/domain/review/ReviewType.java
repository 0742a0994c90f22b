/*
 * The two review outcomes, Store and NotApplicable, with a cached list of the constants in
 * declaration order.
 */
package com.lanvonor.domain.review;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ReviewType {
   Store,
   NotApplicable;

   private static final EnumEntries<ReviewType> ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries<ReviewType> getEntries() {
      return ENTRIES;
   }
}
