/*
 * Yields a NavigatorFilterNetworkDataStore by handing a FincNavigatorApiService to
 * NetworkDataModule.INSTANCE.provideNavigatorFilterNetworkDataStore. The service is fetched from
 * the stored provider when get() runs.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.navigator.NavigatorFilterNetworkDataStore;
import com.lanvonor.data.service.FincNavigatorApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkDataModule_ProvideNavigatorFilterNetworkDataStoreFactory implements Factory<NavigatorFilterNetworkDataStore> {
  /**
   * Held as a Provider rather than a service, so the service is requested only when get() runs.
   */
  private final Provider<FincNavigatorApiService> fincNavigatorApiServiceProvider;

  public NetworkDataModule_ProvideNavigatorFilterNetworkDataStoreFactory(
      Provider<FincNavigatorApiService> fincNavigatorApiServiceProvider) {
    this.fincNavigatorApiServiceProvider = fincNavigatorApiServiceProvider;
  }

  @Override
  public NavigatorFilterNetworkDataStore get() {
    // Each call returns whatever the module builds at that moment, and nothing is reused here.
    return provideNavigatorFilterNetworkDataStore(fincNavigatorApiServiceProvider.get());
  }

  public static NetworkDataModule_ProvideNavigatorFilterNetworkDataStoreFactory create(
      Provider<FincNavigatorApiService> fincNavigatorApiServiceProvider) {
    return new NetworkDataModule_ProvideNavigatorFilterNetworkDataStoreFactory(fincNavigatorApiServiceProvider);
  }

  /**
   * Usable directly with an existing service. Like get(), it throws NullPointerException if the
   * module hands back null instead of a store.
   */
  public static NavigatorFilterNetworkDataStore provideNavigatorFilterNetworkDataStore(
      FincNavigatorApiService fincNavigatorApiService) {
    return Preconditions.checkNotNullFromProvides(NetworkDataModule.INSTANCE.provideNavigatorFilterNetworkDataStore(fincNavigatorApiService));
  }
}
