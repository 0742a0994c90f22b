/*
 * Creates a WeightBannerRepository over a WeightBannerRemoteDataStore. The data store provider is
 * held until get() resolves it and passes it to the static provide method. That method asks
 * DomainModule.INSTANCE for the repository and throws if the result is null.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.weight.WeightBannerRemoteDataStore;
import com.lanvonor.domain.weight.WeightBannerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideWeightBannerRepositoryFactory implements Factory<WeightBannerRepository> {
  /**
   * Kept as a provider so the remote data store is only requested when a repository is built.
   */
  private final Provider<WeightBannerRemoteDataStore> bannerRemoteDataStoreProvider;

  public DomainModule_ProvideWeightBannerRepositoryFactory(
      Provider<WeightBannerRemoteDataStore> bannerRemoteDataStoreProvider) {
    this.bannerRemoteDataStoreProvider = bannerRemoteDataStoreProvider;
  }

  @Override
  public WeightBannerRepository get() {
    // A fresh module call happens on each get(); any reuse of the repository depends on scoping
    // outside this class.
    return provideWeightBannerRepository(bannerRemoteDataStoreProvider.get());
  }

  public static DomainModule_ProvideWeightBannerRepositoryFactory create(
      Provider<WeightBannerRemoteDataStore> bannerRemoteDataStoreProvider) {
    return new DomainModule_ProvideWeightBannerRepositoryFactory(bannerRemoteDataStoreProvider);
  }

  public static WeightBannerRepository provideWeightBannerRepository(
      WeightBannerRemoteDataStore weightBannerRemoteDataStore) {
    // The static form lets callers supply the data store directly while keeping the
    // NullPointerException check on the module's result.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideWeightBannerRepository(weightBannerRemoteDataStore));
  }
}
