/*
 * Produces a UserCalorieConsumingActivityRepository from a
 * UserCalorieConsumingActivityRemoteDataStore. get() resolves the data store provider and forwards
 * the store to DomainModule.INSTANCE through the static provide method.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.lifelog.calorieconsumingactivity.UserCalorieConsumingActivityRemoteDataStore;
import com.lanvonor.domain.lifelog.calorieconsumingactivity.UserCalorieConsumingActivityRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideUserCalorieConsumingActivitiesRepositoryFactory implements Factory<UserCalorieConsumingActivityRepository> {
  /**
   * Held as a provider so building this factory does not force creation of the remote data store.
   */
  private final Provider<UserCalorieConsumingActivityRemoteDataStore> dataStoreProvider;

  public DomainModule_ProvideUserCalorieConsumingActivitiesRepositoryFactory(
      Provider<UserCalorieConsumingActivityRemoteDataStore> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public UserCalorieConsumingActivityRepository get() {
    // The store is requested anew on every call, and the module is asked again each time; this
    // factory keeps no repository.
    return provideUserCalorieConsumingActivitiesRepository(dataStoreProvider.get());
  }

  public static DomainModule_ProvideUserCalorieConsumingActivitiesRepositoryFactory create(
      Provider<UserCalorieConsumingActivityRemoteDataStore> dataStoreProvider) {
    return new DomainModule_ProvideUserCalorieConsumingActivitiesRepositoryFactory(dataStoreProvider);
  }

  public static UserCalorieConsumingActivityRepository provideUserCalorieConsumingActivitiesRepository(
      UserCalorieConsumingActivityRemoteDataStore dataStore) {
    // A null from the module surfaces here as a NullPointerException instead of being handed to
    // the caller.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideUserCalorieConsumingActivitiesRepository(dataStore));
  }
}
