/*
 * Provides a FavoriteCalorieConsumingActivityRepository built by DomainModule.INSTANCE from a
 * FavoriteCalorieConsumingActivityRemoteDataStore. get() resolves that data store from its
 * provider and passes it through the static provide method, which throws a NullPointerException
 * when the module returns null. It has the same shape as the other two calorie consuming activity
 * factories and differs only in the data-store and repository types.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.lifelog.calorieconsumingactivity.FavoriteCalorieConsumingActivityRemoteDataStore;
import com.lanvonor.domain.lifelog.calorieconsumingactivity.FavoriteCalorieConsumingActivityRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideFavoriteCalorieConsumingActivityRepositoryFactory implements Factory<FavoriteCalorieConsumingActivityRepository> {
  /**
   * Fetched again on each get(); nothing is stored between calls.
   */
  private final Provider<FavoriteCalorieConsumingActivityRemoteDataStore> dataStoreProvider;

  public DomainModule_ProvideFavoriteCalorieConsumingActivityRepositoryFactory(
      Provider<FavoriteCalorieConsumingActivityRemoteDataStore> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public FavoriteCalorieConsumingActivityRepository get() {
    return provideFavoriteCalorieConsumingActivityRepository(dataStoreProvider.get());
  }

  public static DomainModule_ProvideFavoriteCalorieConsumingActivityRepositoryFactory create(
      Provider<FavoriteCalorieConsumingActivityRemoteDataStore> dataStoreProvider) {
    return new DomainModule_ProvideFavoriteCalorieConsumingActivityRepositoryFactory(dataStoreProvider);
  }

  public static FavoriteCalorieConsumingActivityRepository provideFavoriteCalorieConsumingActivityRepository(
      FavoriteCalorieConsumingActivityRemoteDataStore dataStore) {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideFavoriteCalorieConsumingActivityRepository(dataStore));
  }
}
