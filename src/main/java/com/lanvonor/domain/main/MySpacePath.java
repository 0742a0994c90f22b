package com.lanvonor.domain.main;

import com.lanvonor.domain.common.Path;
import org.jetbrains.annotations.NotNull;

/**
 * Singleton whose path is always null.
 */
public final class MySpacePath extends Path {
  @NotNull
  public static final MySpacePath INSTANCE = new MySpacePath();

  private MySpacePath() {
    // The cast fixes the argument type to String.
    super((String)null);
  }
}
