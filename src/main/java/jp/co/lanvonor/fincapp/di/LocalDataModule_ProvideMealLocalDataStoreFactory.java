/*
 * Produces a MealLocalDataStore from a MealSharedPreference by calling LocalDataModule's static
 * provider. The Provider passed to create() is kept and queried on every get(). Each store is
 * therefore built around whatever preference object the Provider returns at that moment.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.meal.MealLocalDataStore;
import com.lanvonor.data.meal.MealSharedPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalDataModule_ProvideMealLocalDataStoreFactory implements Factory<MealLocalDataStore> {
  /**
   * This field is only read inside get(). Resolving the preference is deferred until a store is
   * requested.
   */
  private final Provider<MealSharedPreference> mealSharedPreferenceProvider;

  public LocalDataModule_ProvideMealLocalDataStoreFactory(
      Provider<MealSharedPreference> mealSharedPreferenceProvider) {
    this.mealSharedPreferenceProvider = mealSharedPreferenceProvider;
  }

  @Override
  public MealLocalDataStore get() {
    return provideMealLocalDataStore(mealSharedPreferenceProvider.get());
  }

  public static LocalDataModule_ProvideMealLocalDataStoreFactory create(
      Provider<MealSharedPreference> mealSharedPreferenceProvider) {
    return new LocalDataModule_ProvideMealLocalDataStoreFactory(mealSharedPreferenceProvider);
  }

  public static MealLocalDataStore provideMealLocalDataStore(
      MealSharedPreference mealSharedPreference) {
    // LocalDataModule's provider is called without a module instance. A null result raises a
    // NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(LocalDataModule.provideMealLocalDataStore(mealSharedPreference));
  }
}
