/*
 * Builds the NavigationCategoryRepository binding from a NavigationCategoryRemoteDataStore, its
 * only input here. get() fetches the data store from its Provider on every call and passes it to
 * the static provide method, which delegates to DomainModule.INSTANCE and rejects a null result.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.navigator.NavigationCategoryRemoteDataStore;
import com.lanvonor.domain.navigator.NavigationCategoryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideNavigationCategoryRepositoryFactory implements Factory<NavigationCategoryRepository> {
  private final Provider<NavigationCategoryRemoteDataStore> dataStoreProvider;

  public DomainModule_ProvideNavigationCategoryRepositoryFactory(
      Provider<NavigationCategoryRemoteDataStore> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public NavigationCategoryRepository get() {
    // The Provider is asked again on each call. Whether the same data store comes back depends on
    // how that store's own binding is scoped.
    return provideNavigationCategoryRepository(dataStoreProvider.get());
  }

  public static DomainModule_ProvideNavigationCategoryRepositoryFactory create(
      Provider<NavigationCategoryRemoteDataStore> dataStoreProvider) {
    return new DomainModule_ProvideNavigationCategoryRepositoryFactory(dataStoreProvider);
  }

  public static NavigationCategoryRepository provideNavigationCategoryRepository(
      NavigationCategoryRemoteDataStore dataStore) {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideNavigationCategoryRepository(dataStore));
  }
}
