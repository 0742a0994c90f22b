/*
 * Supplies an OpenIdRemoteDataStore built by NetworkDataModule.INSTANCE from a
 * FincDietCoachApiService, which get() takes from its provider on each call.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.openid.OpenIdRemoteDataStore;
import com.lanvonor.data.service.FincDietCoachApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkDataModule_ProvideOpenIdRemoteDataStoreFactory implements Factory<OpenIdRemoteDataStore> {
  /**
   * The OpenId store is built from this diet coach service, not from a separate OpenId service
   * type.
   */
  private final Provider<FincDietCoachApiService> fincDietCoachApiProvider;

  public NetworkDataModule_ProvideOpenIdRemoteDataStoreFactory(
      Provider<FincDietCoachApiService> fincDietCoachApiProvider) {
    this.fincDietCoachApiProvider = fincDietCoachApiProvider;
  }

  @Override
  public OpenIdRemoteDataStore get() {
    return provideOpenIdRemoteDataStore(fincDietCoachApiProvider.get());
  }

  public static NetworkDataModule_ProvideOpenIdRemoteDataStoreFactory create(
      Provider<FincDietCoachApiService> fincDietCoachApiProvider) {
    // Each call creates a new factory around the given provider.
    return new NetworkDataModule_ProvideOpenIdRemoteDataStoreFactory(fincDietCoachApiProvider);
  }

  public static OpenIdRemoteDataStore provideOpenIdRemoteDataStore(
      FincDietCoachApiService fincDietCoachApi) {
    // A null from the module becomes a NullPointerException rather than a null store.
    return Preconditions.checkNotNullFromProvides(NetworkDataModule.INSTANCE.provideOpenIdRemoteDataStore(fincDietCoachApi));
  }
}
