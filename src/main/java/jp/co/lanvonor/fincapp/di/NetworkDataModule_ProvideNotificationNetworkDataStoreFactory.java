/*
 * Supplies a NavigatorNetworkDataStore via
 * NetworkDataModule.INSTANCE.provideNotificationNetworkDataStore, feeding it the
 * FincNavigatorApiService that get() pulls from the provider stored at construction.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.navigator.NavigatorNetworkDataStore;
import com.lanvonor.data.service.FincNavigatorApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkDataModule_ProvideNotificationNetworkDataStoreFactory implements Factory<NavigatorNetworkDataStore> {
  private final Provider<FincNavigatorApiService> fincNavigatorApiServiceProvider;

  public NetworkDataModule_ProvideNotificationNetworkDataStoreFactory(
      Provider<FincNavigatorApiService> fincNavigatorApiServiceProvider) {
    this.fincNavigatorApiServiceProvider = fincNavigatorApiServiceProvider;
  }

  @Override
  public NavigatorNetworkDataStore get() {
    // The provider is read on each call and its result is passed straight on, and this class keeps
    // no store.
    return provideNotificationNetworkDataStore(fincNavigatorApiServiceProvider.get());
  }

  public static NetworkDataModule_ProvideNotificationNetworkDataStoreFactory create(
      Provider<FincNavigatorApiService> fincNavigatorApiServiceProvider) {
    return new NetworkDataModule_ProvideNotificationNetworkDataStoreFactory(fincNavigatorApiServiceProvider);
  }

  public static NavigatorNetworkDataStore provideNotificationNetworkDataStore(
      FincNavigatorApiService fincNavigatorApiService) {
    // Turns a null from the module into a NullPointerException, so a returned value is never null.
    return Preconditions.checkNotNullFromProvides(NetworkDataModule.INSTANCE.provideNotificationNetworkDataStore(fincNavigatorApiService));
  }
}
