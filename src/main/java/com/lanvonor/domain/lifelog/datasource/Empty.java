package com.lanvonor.domain.lifelog.datasource;

import org.jetbrains.annotations.Nullable;

/**
 * Stateless singleton meaning no data source is selected; getValue() always returns null.
 */
public final class Empty extends Selected {
  public static final Empty INSTANCE = new Empty();

  @Nullable
  private static final SleepVisibleDataSource value = null;

  private Empty() {
    // The superclass gets null as well, so both views of the value agree.
    super(null);
  }

  @Nullable
  @Override
  public SleepVisibleDataSource getValue() {
    return value;
  }
}
