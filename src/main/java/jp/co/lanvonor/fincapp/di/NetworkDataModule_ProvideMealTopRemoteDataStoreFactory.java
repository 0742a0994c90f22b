/*
 * Creates a MealTopRemoteDataStore by passing the MealTopApiService from the stored provider into
 * NetworkDataModule.INSTANCE, with a null check on the result.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.meal.top.MealTopApiService;
import com.lanvonor.data.meal.top.MealTopRemoteDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkDataModule_ProvideMealTopRemoteDataStoreFactory implements Factory<MealTopRemoteDataStore> {
  private final Provider<MealTopApiService> mealTopApiServiceProvider;

  public NetworkDataModule_ProvideMealTopRemoteDataStoreFactory(
      Provider<MealTopApiService> mealTopApiServiceProvider) {
    this.mealTopApiServiceProvider = mealTopApiServiceProvider;
  }

  @Override
  public MealTopRemoteDataStore get() {
    return provideMealTopRemoteDataStore(mealTopApiServiceProvider.get());
  }

  /**
   * create() matches the public constructor, and each call yields a new factory that holds the
   * given provider.
   */
  public static NetworkDataModule_ProvideMealTopRemoteDataStoreFactory create(
      Provider<MealTopApiService> mealTopApiServiceProvider) {
    return new NetworkDataModule_ProvideMealTopRemoteDataStoreFactory(mealTopApiServiceProvider);
  }

  /**
   * Can be called without a factory instance when the service is already at hand, and it still
   * throws on a null result from the module.
   */
  public static MealTopRemoteDataStore provideMealTopRemoteDataStore(
      MealTopApiService mealTopApiService) {
    return Preconditions.checkNotNullFromProvides(NetworkDataModule.INSTANCE.provideMealTopRemoteDataStore(mealTopApiService));
  }
}
