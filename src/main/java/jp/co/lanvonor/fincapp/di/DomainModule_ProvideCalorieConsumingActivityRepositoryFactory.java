/*
 * Supplies a CalorieConsumingActivityRepository to Dagger: get() asks the stored provider for a
 * CalorieConsumingActivityRemoteDataStore, then the static provide method passes it to
 * DomainModule.INSTANCE and rejects a null result. Nothing is cached here, so each get() call runs
 * the module method again.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.lifelog.calorieconsumingactivity.CalorieConsumingActivityRemoteDataStore;
import com.lanvonor.domain.lifelog.calorieconsumingactivity.CalorieConsumingActivityRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideCalorieConsumingActivityRepositoryFactory implements Factory<CalorieConsumingActivityRepository> {
  private final Provider<CalorieConsumingActivityRemoteDataStore> dataStoreProvider;

  public DomainModule_ProvideCalorieConsumingActivityRepositoryFactory(
      Provider<CalorieConsumingActivityRemoteDataStore> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public CalorieConsumingActivityRepository get() {
    return provideCalorieConsumingActivityRepository(dataStoreProvider.get());
  }

  /**
   * Wraps the provider without resolving it; nothing is fetched until get() runs.
   */
  public static DomainModule_ProvideCalorieConsumingActivityRepositoryFactory create(
      Provider<CalorieConsumingActivityRemoteDataStore> dataStoreProvider) {
    return new DomainModule_ProvideCalorieConsumingActivityRepositoryFactory(dataStoreProvider);
  }

  public static CalorieConsumingActivityRepository provideCalorieConsumingActivityRepository(
      CalorieConsumingActivityRemoteDataStore dataStore) {
    // A null from the module becomes a NullPointerException here instead of a null injection.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideCalorieConsumingActivityRepository(dataStore));
  }
}
