/*
 * Builds a CalorieConsumingActivityCategoryRepository for Dagger by taking a
 * CalorieConsumingActivityCategoryRemoteDataStore from the stored provider and passing it to the
 * shared DomainModule.INSTANCE. The instance get() path and the static provide method share one
 * route, so code that calls the static method directly still gets the null check.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.lifelog.calorieconsumingactivity.CalorieConsumingActivityCategoryRemoteDataStore;
import com.lanvonor.domain.lifelog.calorieconsumingactivity.CalorieConsumingActivityCategoryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideCalorieConsumingActivityCategoryRepositoryFactory implements Factory<CalorieConsumingActivityCategoryRepository> {
  /**
   * Resolved again on every get(); the factory keeps no data store of its own.
   */
  private final Provider<CalorieConsumingActivityCategoryRemoteDataStore> dataStoreProvider;

  public DomainModule_ProvideCalorieConsumingActivityCategoryRepositoryFactory(
      Provider<CalorieConsumingActivityCategoryRemoteDataStore> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public CalorieConsumingActivityCategoryRepository get() {
    return provideCalorieConsumingActivityCategoryRepository(dataStoreProvider.get());
  }

  public static DomainModule_ProvideCalorieConsumingActivityCategoryRepositoryFactory create(
      Provider<CalorieConsumingActivityCategoryRemoteDataStore> dataStoreProvider) {
    return new DomainModule_ProvideCalorieConsumingActivityCategoryRepositoryFactory(dataStoreProvider);
  }

  public static CalorieConsumingActivityCategoryRepository provideCalorieConsumingActivityCategoryRepository(
      CalorieConsumingActivityCategoryRemoteDataStore dataStore) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null repository.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideCalorieConsumingActivityCategoryRepository(dataStore));
  }
}
