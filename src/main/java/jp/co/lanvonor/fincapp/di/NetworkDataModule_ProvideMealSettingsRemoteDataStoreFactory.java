/*
 * Supplies a MealSettingsRemoteDataStore built by NetworkDataModule.INSTANCE from one
 * MealSettingsApiService, which get() pulls from the provider stored at construction each time it
 * runs.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.meal.settings.MealSettingsApiService;
import com.lanvonor.data.meal.settings.MealSettingsRemoteDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkDataModule_ProvideMealSettingsRemoteDataStoreFactory implements Factory<MealSettingsRemoteDataStore> {
  private final Provider<MealSettingsApiService> mealSettingsApiServiceProvider;

  public NetworkDataModule_ProvideMealSettingsRemoteDataStoreFactory(
      Provider<MealSettingsApiService> mealSettingsApiServiceProvider) {
    this.mealSettingsApiServiceProvider = mealSettingsApiServiceProvider;
  }

  @Override
  public MealSettingsRemoteDataStore get() {
    // Nothing is stored between calls, so every get() resolves the provider again and re-enters
    // the module method.
    return provideMealSettingsRemoteDataStore(mealSettingsApiServiceProvider.get());
  }

  public static NetworkDataModule_ProvideMealSettingsRemoteDataStoreFactory create(
      Provider<MealSettingsApiService> mealSettingsApiServiceProvider) {
    return new NetworkDataModule_ProvideMealSettingsRemoteDataStoreFactory(mealSettingsApiServiceProvider);
  }

  public static MealSettingsRemoteDataStore provideMealSettingsRemoteDataStore(
      MealSettingsApiService mealSettingsApiService) {
    // A null from the module method becomes a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(NetworkDataModule.INSTANCE.provideMealSettingsRemoteDataStore(mealSettingsApiService));
  }
}
