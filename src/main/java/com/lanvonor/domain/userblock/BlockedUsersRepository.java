/*
 * Declares blocking and unblocking of a user by int id, each returning a Flowable of Unit.
 */
package com.lanvonor.domain.userblock;

import io.reactivex.Flowable;

import kotlin.Unit;

public interface BlockedUsersRepository {
  Flowable<Unit> blockUser(int userId);

  Flowable<Unit> unblockUser(int userId);
}
