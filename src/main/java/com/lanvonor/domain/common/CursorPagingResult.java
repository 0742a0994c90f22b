package com.lanvonor.domain.common;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of results plus the cursor for the next page.
 */
public final class CursorPagingResult<T, U> {
  private final U cursor;

  private final ArrayList<T> result;

  public final U getCursor() {
    return this.cursor;
  }

  /**
   * Returns the internal list itself, not a copy. It is never null.
   */
  public final List<T> getData() {
    return this.result;
  }

  /**
   * A null cursor marks the last page.
   */
  public final boolean hasNextPage() {
    return this.cursor != null;
  }

  public CursorPagingResult(U cursor, List<? extends T> result) {
    this.cursor = cursor;
    // Copies the input. A null or empty input gives a new empty list, so getData never returns
    // null.
    this.result = result != null && !result.isEmpty() ? new ArrayList<T>(result) : new ArrayList<T>();
  }
}
