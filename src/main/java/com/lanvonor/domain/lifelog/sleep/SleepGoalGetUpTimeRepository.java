/*
 * Declares reading the goal get-up time, and setting it from an hour and a minute.
 */
package com.lanvonor.domain.lifelog.sleep;

import io.reactivex.Single;
import org.jetbrains.annotations.NotNull;

public interface SleepGoalGetUpTimeRepository {
  @NotNull
  Single<SleepGoalGetUpTime> fetch();

  @NotNull
  Single<SleepGoalGetUpTime> postGoalWakeUpTime(int hour, int minute);
}
