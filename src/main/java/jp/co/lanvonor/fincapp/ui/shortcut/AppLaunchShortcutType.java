/*
 * Lists the two launch shortcut kinds, MEAL and WEIGHT, and exposes them as a cached Kotlin
 * EnumEntries list.
 */
package jp.co.lanvonor.fincapp.ui.shortcut;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AppLaunchShortcutType {
   MEAL,
   WEIGHT;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}
