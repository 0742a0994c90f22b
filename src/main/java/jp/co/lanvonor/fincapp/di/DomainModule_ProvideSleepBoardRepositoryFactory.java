/*
 * Produces a SleepBoardRepository from a SleepManualRemoteDataStore. get() resolves the store,
 * DomainModule.INSTANCE builds the repository, and the result must be non-null.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.sleep.SleepManualRemoteDataStore;
import com.lanvonor.domain.lifelog.sleep.SleepBoardRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideSleepBoardRepositoryFactory implements Factory<SleepBoardRepository> {
  /**
   * This single store is the only input to the repository; no other dependency is requested.
   */
  private final Provider<SleepManualRemoteDataStore> manualRemoteDataStoreProvider;

  public DomainModule_ProvideSleepBoardRepositoryFactory(
      Provider<SleepManualRemoteDataStore> manualRemoteDataStoreProvider) {
    this.manualRemoteDataStoreProvider = manualRemoteDataStoreProvider;
  }

  @Override
  public SleepBoardRepository get() {
    // The factory itself caches nothing, so each call resolves the store and goes through the
    // module again.
    return provideSleepBoardRepository(manualRemoteDataStoreProvider.get());
  }

  public static DomainModule_ProvideSleepBoardRepositoryFactory create(
      Provider<SleepManualRemoteDataStore> manualRemoteDataStoreProvider) {
    return new DomainModule_ProvideSleepBoardRepositoryFactory(manualRemoteDataStoreProvider);
  }

  public static SleepBoardRepository provideSleepBoardRepository(
      SleepManualRemoteDataStore manualRemoteDataStore) {
    // A null from the module method ends in NullPointerException, never in a null repository.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideSleepBoardRepository(manualRemoteDataStore));
  }
}
