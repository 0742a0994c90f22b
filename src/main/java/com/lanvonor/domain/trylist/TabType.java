/*
 * Names the two tabs of a try list, each carrying the category string for that tab.
 */
package com.lanvonor.domain.trylist;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TabType {
  RECOMMENDED("recommended"),
  MY_TODOS("all_my_todos");

  private static final EnumEntries<TabType> $ENTRIES = EnumEntriesKt.enumEntries(values());

  /**
   * Fixed per constant at construction: "recommended" for RECOMMENDED and "all_my_todos" for
   * MY_TODOS.
   */
  private final String category;
  
  private TabType(final String category) {
    this.category = category;
  }

  public static EnumEntries<TabType> getEntries() {
    return $ENTRIES;
  }

  public final String getCategory() {
    return this.category;
  }
}
