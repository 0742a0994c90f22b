/*
 * Step aggregation granularity used by StepRepository.getSteps. It lives in this package and is
 * distinct from java.util.concurrent.TimeUnit.
 */
package com.lanvonor.domain.step;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TimeUnit {
   DAILY,
   WEEKLY,
   MONTHLY;

   private static final EnumEntries<TimeUnit> ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries<TimeUnit> getEntries() {
      return ENTRIES;
   }
}
