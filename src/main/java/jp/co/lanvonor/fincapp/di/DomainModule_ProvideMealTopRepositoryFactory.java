/*
 * Supplies an IMealTopRepository from a MealTopRemoteDataStore. get pulls the store from
 * storeProvider and hands it to the static helper. The helper calls
 * DomainModule.INSTANCE.provideMealTopRepository and throws a NullPointerException on a null
 * result.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.meal.top.MealTopRemoteDataStore;
import com.lanvonor.domain.meal.top.IMealTopRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideMealTopRepositoryFactory implements Factory<IMealTopRepository> {
  private final Provider<MealTopRemoteDataStore> storeProvider;

  public DomainModule_ProvideMealTopRepositoryFactory(
      Provider<MealTopRemoteDataStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public IMealTopRepository get() {
    // Nothing is memoised, so a second get call repeats both the store lookup and the module call.
    return provideMealTopRepository(storeProvider.get());
  }

  public static DomainModule_ProvideMealTopRepositoryFactory create(
      Provider<MealTopRemoteDataStore> storeProvider) {
    return new DomainModule_ProvideMealTopRepositoryFactory(storeProvider);
  }

  public static IMealTopRepository provideMealTopRepository(
      MealTopRemoteDataStore MealTopRemoteDataStore) {
    return Preconditions.checkNotNullFromProvides(
        DomainModule.INSTANCE.provideMealTopRepository(MealTopRemoteDataStore));
  }
}
