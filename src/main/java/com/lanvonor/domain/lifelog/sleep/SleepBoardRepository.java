/*
 * Declares one call that loads a sleep board item for a term.
 */
package com.lanvonor.domain.lifelog.sleep;

import io.reactivex.Single;
import org.jetbrains.annotations.NotNull;

public interface SleepBoardRepository {
  @NotNull
  Single<SleepBoardItem> fetch(@NotNull SleepBoardTerm term);
}
