/*
 * Contract yielding a user id once, as a Single of Integer.
 */
package com.lanvonor.domain.common;

import io.reactivex.Single;

public interface AccountRepository {
  public Single<Integer> getFincUserId();
}
