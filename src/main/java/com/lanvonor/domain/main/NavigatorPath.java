/*
 * Path type for the navigator that passes its nullable path to Path.
 */
package com.lanvonor.domain.main;

import com.lanvonor.domain.common.Path;
import org.jetbrains.annotations.Nullable;

public final class NavigatorPath extends Path {
  public NavigatorPath(@Nullable String path) {
    super(path);
  }
}
