/*
 * Supplies a NavigationCategoryGroupRepository by passing a NavigationCategoryGroupRemoteDataStore
 * to DomainModule.INSTANCE.provideNavigationCategoryGroupRepository. This interface type is the
 * first dependency of the NavigationCategoryGroupUseCase factory below.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.navigator.NavigationCategoryGroupRemoteDataStore;
import com.lanvonor.domain.navigator.NavigationCategoryGroupRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DomainModule_ProvideNavigationCategoryGroupRepositoryFactory implements Factory<NavigationCategoryGroupRepository> {
  // Queried on each get(); the factory keeps only this provider and no produced repository.
  private final Provider<NavigationCategoryGroupRemoteDataStore> dataStoreProvider;

  public DomainModule_ProvideNavigationCategoryGroupRepositoryFactory(
      Provider<NavigationCategoryGroupRemoteDataStore> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public NavigationCategoryGroupRepository get() {
    // No caching: every call re-fetches the data store and re-runs the module method, so sharing
    // of instances depends on them.
    return provideNavigationCategoryGroupRepository(dataStoreProvider.get());
  }

  public static DomainModule_ProvideNavigationCategoryGroupRepositoryFactory create(
      Provider<NavigationCategoryGroupRemoteDataStore> dataStoreProvider) {
    // Equivalent to the constructor; lets wiring code build the factory from a provider alone.
    return new DomainModule_ProvideNavigationCategoryGroupRepositoryFactory(dataStoreProvider);
  }

  public static NavigationCategoryGroupRepository provideNavigationCategoryGroupRepository(
      NavigationCategoryGroupRemoteDataStore dataStore) {
    // Throws NullPointerException through checkNotNullFromProvides if the module method returns
    // null.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideNavigationCategoryGroupRepository(dataStore));
  }
}
