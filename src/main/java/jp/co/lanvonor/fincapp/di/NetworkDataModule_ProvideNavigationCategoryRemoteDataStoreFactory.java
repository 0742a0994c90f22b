/*
 * Supplies a NavigationCategoryRemoteDataStore built by NetworkDataModule.INSTANCE from a
 * FincNavigatorApiService. On each call, get() pulls the service from its provider and routes it
 * through the static method.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.navigator.NavigationCategoryRemoteDataStore;
import com.lanvonor.data.service.FincNavigatorApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkDataModule_ProvideNavigationCategoryRemoteDataStoreFactory implements Factory<NavigationCategoryRemoteDataStore> {
  private final Provider<FincNavigatorApiService> navigatorApiServiceProvider;

  public NetworkDataModule_ProvideNavigationCategoryRemoteDataStoreFactory(
      Provider<FincNavigatorApiService> navigatorApiServiceProvider) {
    this.navigatorApiServiceProvider = navigatorApiServiceProvider;
  }

  @Override
  public NavigationCategoryRemoteDataStore get() {
    return provideNavigationCategoryRemoteDataStore(navigatorApiServiceProvider.get());
  }

  public static NetworkDataModule_ProvideNavigationCategoryRemoteDataStoreFactory create(
      Provider<FincNavigatorApiService> navigatorApiServiceProvider) {
    // Each create() builds a fresh factory, so two factories with the same provider still each
    // call the module on their own get().
    return new NetworkDataModule_ProvideNavigationCategoryRemoteDataStoreFactory(navigatorApiServiceProvider);
  }

  public static NavigationCategoryRemoteDataStore provideNavigationCategoryRemoteDataStore(
      FincNavigatorApiService navigatorApiService) {
    // The result is null-checked, so a null from the module surfaces here as NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkDataModule.INSTANCE.provideNavigationCategoryRemoteDataStore(navigatorApiService));
  }
}
