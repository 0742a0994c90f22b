/*
 * Reads the current version name and the step tab's last-shown version as Singles, and saves the
 * latter through a Completable that takes no argument.
 */
package com.lanvonor.domain.users;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface UserAppVersionRepository {
  Single<String> getCurrentVersionName();

  Single<String> getStepTabLastShownVersion();

  Completable saveStepTabLastShownVersion();
}
