/*
 * Supplies SleepGoalGetUpTimeRepository instances. get() resolves a
 * SleepGoalGetUpTimeRemoteDataStore, DomainModule.INSTANCE wraps it into the repository, and a
 * null return is rejected.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.sleep.SleepGoalGetUpTimeRemoteDataStore;
import com.lanvonor.domain.lifelog.sleep.SleepGoalGetUpTimeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideSleepGoalGetUpTimeRepositoryFactory implements Factory<SleepGoalGetUpTimeRepository> {
  /**
   * Read only inside get(), so building the factory does not touch the store.
   */
  private final Provider<SleepGoalGetUpTimeRemoteDataStore> storeProvider;

  public DomainModule_ProvideSleepGoalGetUpTimeRepositoryFactory(
      Provider<SleepGoalGetUpTimeRemoteDataStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public SleepGoalGetUpTimeRepository get() {
    return provideSleepGoalGetUpTimeRepository(storeProvider.get());
  }

  public static DomainModule_ProvideSleepGoalGetUpTimeRepositoryFactory create(
      Provider<SleepGoalGetUpTimeRemoteDataStore> storeProvider) {
    // Static entry point equivalent to the constructor; it neither checks nor resolves the
    // provider.
    return new DomainModule_ProvideSleepGoalGetUpTimeRepositoryFactory(storeProvider);
  }

  public static SleepGoalGetUpTimeRepository provideSleepGoalGetUpTimeRepository(
      SleepGoalGetUpTimeRemoteDataStore store) {
    // Fails with NullPointerException when the module gives back null.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideSleepGoalGetUpTimeRepository(store));
  }
}
