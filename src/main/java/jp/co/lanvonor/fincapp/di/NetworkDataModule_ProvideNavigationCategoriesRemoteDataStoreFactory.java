/*
 * Supplies a NavigationCategoryGroupRemoteDataStore through
 * NetworkDataModule.INSTANCE.provideNavigationCategoriesRemoteDataStore, feeding it the
 * FincNavigatorApiService that get() pulls from the provider passed in at construction.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.navigator.NavigationCategoryGroupRemoteDataStore;
import com.lanvonor.data.service.FincNavigatorApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkDataModule_ProvideNavigationCategoriesRemoteDataStoreFactory implements Factory<NavigationCategoryGroupRemoteDataStore> {
  /**
   * The category, filter and notification store factories below take the same navigator service
   * type, and each is given its own Provider of it.
   */
  private final Provider<FincNavigatorApiService> navigatorApiServiceProvider;

  public NetworkDataModule_ProvideNavigationCategoriesRemoteDataStoreFactory(
      Provider<FincNavigatorApiService> navigatorApiServiceProvider) {
    this.navigatorApiServiceProvider = navigatorApiServiceProvider;
  }

  @Override
  public NavigationCategoryGroupRemoteDataStore get() {
    // There is no caching: every get() asks the provider and the module again.
    return provideNavigationCategoriesRemoteDataStore(navigatorApiServiceProvider.get());
  }

  public static NetworkDataModule_ProvideNavigationCategoriesRemoteDataStoreFactory create(
      Provider<FincNavigatorApiService> navigatorApiServiceProvider) {
    return new NetworkDataModule_ProvideNavigationCategoriesRemoteDataStoreFactory(navigatorApiServiceProvider);
  }

  public static NavigationCategoryGroupRemoteDataStore provideNavigationCategoriesRemoteDataStore(
      FincNavigatorApiService navigatorApiService) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(NetworkDataModule.INSTANCE.provideNavigationCategoriesRemoteDataStore(navigatorApiService));
  }
}
