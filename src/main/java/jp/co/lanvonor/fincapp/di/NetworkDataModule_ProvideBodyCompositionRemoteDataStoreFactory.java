/*
 * Builds a BodyCompositionRemoteDataStore around a WeightApiService by calling
 * NetworkDataModule.INSTANCE. create() stores the service Provider. Every get() pulls the service
 * from it and passes it to the static helper. The helper can also be called directly when a
 * service is already at hand.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.weight.BodyCompositionRemoteDataStore;
import com.lanvonor.data.weight.WeightApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkDataModule_ProvideBodyCompositionRemoteDataStoreFactory implements Factory<BodyCompositionRemoteDataStore> {
  /**
   * The constructor only stores this Provider. It is first queried in get(), so the weight service
   * is resolved only when a store is requested.
   */
  private final Provider<WeightApiService> weightApiServiceProvider;

  public NetworkDataModule_ProvideBodyCompositionRemoteDataStoreFactory(
      Provider<WeightApiService> weightApiServiceProvider) {
    this.weightApiServiceProvider = weightApiServiceProvider;
  }

  @Override
  public BodyCompositionRemoteDataStore get() {
    return provideBodyCompositionRemoteDataStore(weightApiServiceProvider.get());
  }

  public static NetworkDataModule_ProvideBodyCompositionRemoteDataStoreFactory create(
      Provider<WeightApiService> weightApiServiceProvider) {
    return new NetworkDataModule_ProvideBodyCompositionRemoteDataStoreFactory(weightApiServiceProvider);
  }

  public static BodyCompositionRemoteDataStore provideBodyCompositionRemoteDataStore(
      WeightApiService weightApiService) {
    // A NullPointerException is thrown here if the module returns null.
    return Preconditions.checkNotNullFromProvides(NetworkDataModule.INSTANCE.provideBodyCompositionRemoteDataStore(weightApiService));
  }
}
