/*
 * Path type for coupons that also extracts a tab identifier from list paths.
 */
package com.lanvonor.domain.main;

import com.lanvonor.domain.common.Path;

import kotlin.text.StringsKt;
import org.jetbrains.annotations.Nullable;

public final class CouponPath extends Path {
  @Nullable
  private final String tabIdentifier;

  public CouponPath(@Nullable String path) {
    super(path);
    // Case-sensitive: "/list/abc" gives "abc", while "/x/list" keeps its full text because
    // removePrefix only strips a leading "/list/". Null, or a path without "/list", gives null.
    this.tabIdentifier = path != null && StringsKt.contains(path, "/list", false)
            ? StringsKt.removePrefix(path, "/list/") : null;
  }

  @Nullable
  public final String getTabIdentifier() {
    return this.tabIdentifier;
  }
}
