/*
 * Declares reading which sleep data sources are visible, and posting a data source chosen by its
 * string name.
 */
package com.lanvonor.domain.lifelog.sleep;

import com.lanvonor.domain.lifelog.datasource.SleepVisibleDataSources;

import io.reactivex.Completable;
import io.reactivex.Single;
import org.jetbrains.annotations.NotNull;

public interface SleepVisibleDataSourcesRepository {
  @NotNull
  Single<SleepVisibleDataSources> fetch();

  @NotNull
  Completable post(@NotNull String dataSource);
}
