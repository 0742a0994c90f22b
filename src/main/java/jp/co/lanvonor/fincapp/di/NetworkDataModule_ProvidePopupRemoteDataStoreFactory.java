/*
 * Provides an InformationViewRemoteDataStore via the module's providePopupRemoteDataStore, passing
 * it the AdviceEngineApiService that get() takes from the stored provider.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.adviceengine.AdviceEngineApiService;
import com.lanvonor.data.adviceengine.InformationViewRemoteDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkDataModule_ProvidePopupRemoteDataStoreFactory implements Factory<InformationViewRemoteDataStore> {
  /**
   * The advice engine service is the sole input to the information view store.
   */
  private final Provider<AdviceEngineApiService> adviceEngineApiServiceProvider;

  public NetworkDataModule_ProvidePopupRemoteDataStoreFactory(
      Provider<AdviceEngineApiService> adviceEngineApiServiceProvider) {
    this.adviceEngineApiServiceProvider = adviceEngineApiServiceProvider;
  }

  @Override
  public InformationViewRemoteDataStore get() {
    // The service is resolved per call, and nothing is cached between get() invocations.
    return providePopupRemoteDataStore(adviceEngineApiServiceProvider.get());
  }

  public static NetworkDataModule_ProvidePopupRemoteDataStoreFactory create(
      Provider<AdviceEngineApiService> adviceEngineApiServiceProvider) {
    // Each call wraps the provider in a new factory.
    return new NetworkDataModule_ProvidePopupRemoteDataStoreFactory(adviceEngineApiServiceProvider);
  }

  public static InformationViewRemoteDataStore providePopupRemoteDataStore(
      AdviceEngineApiService adviceEngineApiService) {
    // A null from the module raises NullPointerException instead of returning.
    return Preconditions.checkNotNullFromProvides(NetworkDataModule.INSTANCE.providePopupRemoteDataStore(adviceEngineApiService));
  }
}
