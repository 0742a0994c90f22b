/*
 * Combines a remote and a local meal data store into one UserMealRepository. The two stores come
 * from separate providers that get() resolves in order, remote first. Both are then handed to
 * DomainModule.INSTANCE through the static provide method.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.meal.MealLocalDataStore;
import com.lanvonor.data.meal.MealRemoteDataStore;
import com.lanvonor.domain.meal.UserMealRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideUserMealRepositoryFactory implements Factory<UserMealRepository> {
  private final Provider<MealRemoteDataStore> mealRemoteDataStoreProvider;

  /**
   * The local store has its own provider, so it can be bound independently of the remote one.
   */
  private final Provider<MealLocalDataStore> mealLocalDataStoreProvider;

  public DomainModule_ProvideUserMealRepositoryFactory(
      Provider<MealRemoteDataStore> mealRemoteDataStoreProvider,
      Provider<MealLocalDataStore> mealLocalDataStoreProvider) {
    this.mealRemoteDataStoreProvider = mealRemoteDataStoreProvider;
    this.mealLocalDataStoreProvider = mealLocalDataStoreProvider;
  }

  @Override
  public UserMealRepository get() {
    // Each get() resolves both providers afresh and calls the module again; no repository instance
    // is kept by this factory.
    return provideUserMealRepository(mealRemoteDataStoreProvider.get(), mealLocalDataStoreProvider.get());
  }

  public static DomainModule_ProvideUserMealRepositoryFactory create(
      Provider<MealRemoteDataStore> mealRemoteDataStoreProvider,
      Provider<MealLocalDataStore> mealLocalDataStoreProvider) {
    return new DomainModule_ProvideUserMealRepositoryFactory(mealRemoteDataStoreProvider, mealLocalDataStoreProvider);
  }

  public static UserMealRepository provideUserMealRepository(
      MealRemoteDataStore mealRemoteDataStore, MealLocalDataStore mealLocalDataStore) {
    // The parameter order, remote then local, must match the module method. A null result fails
    // here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideUserMealRepository(mealRemoteDataStore, mealLocalDataStore));
  }
}
