/*
 * Enumerates five positions a tutorial focus can target, three on the bottom navigation and two
 * elsewhere; getEntries returns them in declaration order.
 */
package com.lanvonor.domain.tutorial;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FingerFocusPosition {
  BOTTOM_NAV_RECORD,
  BOTTOM_NAV_MILE,
  BOTTOM_NAV_SHOPPING,
  TUTORIAL_FIT_STATS_BANNER,
  RENEWAL_TO_STEP_GACHA;

  private static final EnumEntries<FingerFocusPosition> $ENTRIES = EnumEntriesKt.enumEntries(values());

  public static EnumEntries<FingerFocusPosition> getEntries() {
    return $ENTRIES;
  }
}
