/*
 * Supplies BannerRemoteDataStore instances to dagger. get() asks the held provider for a
 * FincFrontApiService on every call and passes it to newInstance, so each call builds a new store.
 * create only wraps a provider.
 */
package co.jp.lanvonor.data.overflow;

import com.lanvonor.data.service.FincFrontApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BannerRemoteDataStore_Factory implements Factory<BannerRemoteDataStore> {
  private final Provider<FincFrontApiService> apiProvider;

  public BannerRemoteDataStore_Factory(Provider<FincFrontApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public BannerRemoteDataStore get() {
    return newInstance(apiProvider.get());
  }

  public static BannerRemoteDataStore_Factory create(
      Provider<FincFrontApiService> apiProvider) {
    return new BannerRemoteDataStore_Factory(apiProvider);
  }

  public static BannerRemoteDataStore newInstance(FincFrontApiService api) {
    return new BannerRemoteDataStore(api);
  }
}
