/*
 * Builds a MealAdviceRemoteDataStore from a MealAdviceApiService through
 * NetworkDataModule.INSTANCE. The factory holds the Provider passed to create(). On each get() it
 * resolves the service and calls the static helper. Callers that already have a service can use
 * the helper without creating a factory.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.meal.mealAdvice.MealAdviceApiService;
import com.lanvonor.data.meal.mealAdvice.MealAdviceRemoteDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkDataModule_ProvideMealAdviceRemoteDataStoreFactory implements Factory<MealAdviceRemoteDataStore> {
  /**
   * The constructor stores this field without using it. It is first queried in get().
   */
  private final Provider<MealAdviceApiService> mealAdviceApiServiceProvider;

  public NetworkDataModule_ProvideMealAdviceRemoteDataStoreFactory(
      Provider<MealAdviceApiService> mealAdviceApiServiceProvider) {
    this.mealAdviceApiServiceProvider = mealAdviceApiServiceProvider;
  }

  @Override
  public MealAdviceRemoteDataStore get() {
    // The module method runs once per call, with whatever service the Provider returns at that
    // time.
    return provideMealAdviceRemoteDataStore(mealAdviceApiServiceProvider.get());
  }

  public static NetworkDataModule_ProvideMealAdviceRemoteDataStoreFactory create(
      Provider<MealAdviceApiService> mealAdviceApiServiceProvider) {
    return new NetworkDataModule_ProvideMealAdviceRemoteDataStoreFactory(mealAdviceApiServiceProvider);
  }

  public static MealAdviceRemoteDataStore provideMealAdviceRemoteDataStore(
      MealAdviceApiService mealAdviceApiService) {
    // A null from the module raises a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(NetworkDataModule.INSTANCE.provideMealAdviceRemoteDataStore(mealAdviceApiService));
  }
}
