/*
 * Combines a SleepDataSourceDataStore and a SleepVisibleDataSourceRemoteDataStore into a
 * SleepVisibleDataSourcesRepository. get() resolves both from their providers,
 * DomainModule.INSTANCE builds the repository from the pair, and a null result is rejected.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.sleep.SleepDataSourceDataStore;
import com.lanvonor.data.sleep.SleepVisibleDataSourceRemoteDataStore;
import com.lanvonor.domain.lifelog.sleep.SleepVisibleDataSourcesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideSleepVisibleDataSourcesRepositoryFactory implements Factory<SleepVisibleDataSourcesRepository> {
  private final Provider<SleepDataSourceDataStore> dataStoreProvider;

  /**
   * Supplies the module's second argument; like the first, it is resolved anew on every get().
   */
  private final Provider<SleepVisibleDataSourceRemoteDataStore> sleepProvider;

  public DomainModule_ProvideSleepVisibleDataSourcesRepositoryFactory(
      Provider<SleepDataSourceDataStore> dataStoreProvider,
      Provider<SleepVisibleDataSourceRemoteDataStore> sleepProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.sleepProvider = sleepProvider;
  }

  @Override
  public SleepVisibleDataSourcesRepository get() {
    // The data store is resolved before the remote store because Java evaluates arguments left to
    // right; if the first throws, the second provider is never asked.
    return provideSleepVisibleDataSourcesRepository(dataStoreProvider.get(), sleepProvider.get());
  }

  public static DomainModule_ProvideSleepVisibleDataSourcesRepositoryFactory create(
      Provider<SleepDataSourceDataStore> dataStoreProvider,
      Provider<SleepVisibleDataSourceRemoteDataStore> sleepProvider) {
    return new DomainModule_ProvideSleepVisibleDataSourcesRepositoryFactory(dataStoreProvider, sleepProvider);
  }

  public static SleepVisibleDataSourcesRepository provideSleepVisibleDataSourcesRepository(
      SleepDataSourceDataStore dataStore, SleepVisibleDataSourceRemoteDataStore sleep) {
    // Passes the two stores in the order the module method declares; a null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideSleepVisibleDataSourcesRepository(dataStore, sleep));
  }
}
