/*
 * Produces a FiChatRemoteDataStore from a FiChatRarecoilApiService through
 * NetworkDataModule.INSTANCE. get() asks the stored Provider for the service on every call and
 * passes it to the static helper. Callers that already hold a service can use the helper without a
 * factory object.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.fichat.FiChatRarecoilApiService;
import com.lanvonor.data.fichat.FiChatRemoteDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkDataModule_ProvideFiChatRemoteDataStoreFactory implements Factory<FiChatRemoteDataStore> {
  private final Provider<FiChatRarecoilApiService> fiChatApiServiceProvider;

  public NetworkDataModule_ProvideFiChatRemoteDataStoreFactory(
      Provider<FiChatRarecoilApiService> fiChatApiServiceProvider) {
    this.fiChatApiServiceProvider = fiChatApiServiceProvider;
  }

  @Override
  public FiChatRemoteDataStore get() {
    // There is no caching here: each call runs the module method again with a freshly resolved
    // service.
    return provideFiChatRemoteDataStore(fiChatApiServiceProvider.get());
  }

  public static NetworkDataModule_ProvideFiChatRemoteDataStoreFactory create(
      Provider<FiChatRarecoilApiService> fiChatApiServiceProvider) {
    return new NetworkDataModule_ProvideFiChatRemoteDataStoreFactory(fiChatApiServiceProvider);
  }

  public static FiChatRemoteDataStore provideFiChatRemoteDataStore(
      FiChatRarecoilApiService fiChatApiService) {
    // The null check throws a NullPointerException instead of returning null.
    return Preconditions.checkNotNullFromProvides(NetworkDataModule.INSTANCE.provideFiChatRemoteDataStore(fiChatApiService));
  }
}
