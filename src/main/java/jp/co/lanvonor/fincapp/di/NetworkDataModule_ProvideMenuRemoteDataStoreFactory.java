/*
 * Supplies a MenuRemoteDataStore: get() fetches a MenuApiService from its provider and passes it
 * through the static helper to NetworkDataModule.INSTANCE.provideMenuRemoteDataStore.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.menu.MenuApiService;
import com.lanvonor.data.menu.MenuRemoteDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkDataModule_ProvideMenuRemoteDataStoreFactory implements Factory<MenuRemoteDataStore> {
  private final Provider<MenuApiService> menuApiServiceProvider;

  public NetworkDataModule_ProvideMenuRemoteDataStoreFactory(
      Provider<MenuApiService> menuApiServiceProvider) {
    this.menuApiServiceProvider = menuApiServiceProvider;
  }

  @Override
  public MenuRemoteDataStore get() {
    // The provider is read here rather than in the constructor, so the service is obtained only
    // when a store is requested.
    return provideMenuRemoteDataStore(menuApiServiceProvider.get());
  }

  public static NetworkDataModule_ProvideMenuRemoteDataStoreFactory create(
      Provider<MenuApiService> menuApiServiceProvider) {
    return new NetworkDataModule_ProvideMenuRemoteDataStoreFactory(menuApiServiceProvider);
  }

  public static MenuRemoteDataStore provideMenuRemoteDataStore(MenuApiService menuApiService) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(NetworkDataModule.INSTANCE.provideMenuRemoteDataStore(menuApiService));
  }
}
