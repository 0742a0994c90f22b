/*
 * Supplies a MealSettingsRepository from a MealSettingsRemoteDataStore. get takes the store from
 * storeProvider and forwards it through the static helper to
 * DomainModule.INSTANCE.provideMealSettingsRepository. If that method returns null, a
 * NullPointerException is thrown.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.meal.settings.MealSettingsRemoteDataStore;
import com.lanvonor.domain.meal.settings.MealSettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideMealSettingsRepositoryFactory implements Factory<MealSettingsRepository> {
  private final Provider<MealSettingsRemoteDataStore> storeProvider;

  public DomainModule_ProvideMealSettingsRepositoryFactory(
      Provider<MealSettingsRemoteDataStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public MealSettingsRepository get() {
    // Each call fetches the store anew, and no result is kept.
    return provideMealSettingsRepository(storeProvider.get());
  }

  public static DomainModule_ProvideMealSettingsRepositoryFactory create(
      Provider<MealSettingsRemoteDataStore> storeProvider) {
    return new DomainModule_ProvideMealSettingsRepositoryFactory(storeProvider);
  }

  /**
   * The argument shares its type's name, so within the body that name denotes the argument.
   */
  public static MealSettingsRepository provideMealSettingsRepository(
      MealSettingsRemoteDataStore MealSettingsRemoteDataStore) {
    return Preconditions.checkNotNullFromProvides(
        DomainModule.INSTANCE.provideMealSettingsRepository(MealSettingsRemoteDataStore));
  }
}
