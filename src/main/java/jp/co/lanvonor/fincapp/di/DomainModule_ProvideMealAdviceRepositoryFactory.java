/*
 * Supplies an IMealAdviceRepository from a MealAdviceRemoteDataStore, which is fetched from
 * storeProvider on each get call. The store goes through the static helper to
 * DomainModule.INSTANCE.provideMealAdviceRepository. A null from the module raises a
 * NullPointerException instead of being injected.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.meal.mealAdvice.MealAdviceRemoteDataStore;
import com.lanvonor.domain.meal.advice.IMealAdviceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideMealAdviceRepositoryFactory implements Factory<IMealAdviceRepository> {
  private final Provider<MealAdviceRemoteDataStore> storeProvider;

  public DomainModule_ProvideMealAdviceRepositoryFactory(
      Provider<MealAdviceRemoteDataStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public IMealAdviceRepository get() {
    return provideMealAdviceRepository(storeProvider.get());
  }

  public static DomainModule_ProvideMealAdviceRepositoryFactory create(
      Provider<MealAdviceRemoteDataStore> storeProvider) {
    return new DomainModule_ProvideMealAdviceRepositoryFactory(storeProvider);
  }

  /**
   * The parameter has the same name as its type, so inside this method MealAdviceRemoteDataStore
   * refers to the argument, not the class.
   */
  public static IMealAdviceRepository provideMealAdviceRepository(
      MealAdviceRemoteDataStore MealAdviceRemoteDataStore) {
    return Preconditions.checkNotNullFromProvides(
        DomainModule.INSTANCE.provideMealAdviceRepository(MealAdviceRemoteDataStore));
  }
}
