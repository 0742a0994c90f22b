/*
 * Path type for mission programs that passes its nullable path to Path.
 */
package com.lanvonor.domain.main;

import com.lanvonor.domain.common.Path;
import org.jetbrains.annotations.Nullable;

public final class MissionProgramPath extends Path {
  public MissionProgramPath(@Nullable String path) {
    super(path);
  }
}
