/*
 * Wraps a day-of-month number from 1 to 31.
 */
package com.lanvonor.domain.common.model;

import androidx.annotation.IntRange;

public final class Day {

  private final int value;

  public Day(@IntRange(from = 1L, to = 31L) int value) {
    super();
    this.value = value;

    // Always runs, unlike @IntRange, which only guides lint. A value of 0 or 32 throws
    // AssertionError.
    if (value < 1 || value > 31) {
      throw new AssertionError(value + " range should from 1 to 31");
    }
  }

  public final int getValue() {
    return value;
  }

}
