/*
 * Returns a fixed list of sleep data sources, Manual and then Fitbit. The list is built fresh on
 * each fetch, with no I/O and no stored state.
 */
package com.lanvonor.data.sleep;

import com.lanvonor.domain.lifelog.datasource.SleepDataSource;
import com.lanvonor.domain.lifelog.datasource.SleepDataSources;

import kotlin.collections.CollectionsKt;

public final class SleepDataSourceDataStore {
   public SleepDataSourceDataStore() {
   }

   public final SleepDataSources fetch() {
      return new SleepDataSources(CollectionsKt.listOf(new SleepDataSource[]{SleepDataSource.Manual, SleepDataSource.Fitbit}));
   }
}
