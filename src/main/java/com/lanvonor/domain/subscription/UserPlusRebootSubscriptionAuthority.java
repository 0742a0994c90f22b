/*
 * Enumerates the three plus-reboot subscription authority values a user can have; getEntries
 * exposes them as a list built once from values(), in declaration order.
 */
package com.lanvonor.domain.subscription;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum UserPlusRebootSubscriptionAuthority {
  PLUS_REBOOT_USER,
  PURCHASABLE_PLUS_REBOOT,
  NOT_PURCHASABLE;

  private static final EnumEntries<UserPlusRebootSubscriptionAuthority> $ENTRIES = EnumEntriesKt.enumEntries(values());

  public static EnumEntries<UserPlusRebootSubscriptionAuthority> getEntries() {
    return $ENTRIES;
  }
}
