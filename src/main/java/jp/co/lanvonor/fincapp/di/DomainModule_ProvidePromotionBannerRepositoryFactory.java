/*
 * Provides a PromotionBannerRepository built from a PromotionBannerRemoteDataStore. create() takes
 * the data-store Provider. get() resolves it and calls providePromotionBannerRepository, which
 * asks DomainModule.INSTANCE for the repository and rejects null.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.promotion.banner.PromotionBannerRemoteDataStore;
import com.lanvonor.domain.promotion.banner.PromotionBannerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DomainModule_ProvidePromotionBannerRepositoryFactory implements Factory<PromotionBannerRepository> {
  // The only input, set once in the constructor and never replaced.
  private final Provider<PromotionBannerRemoteDataStore> promotionBannerRemoteDataStoreProvider;

  public DomainModule_ProvidePromotionBannerRepositoryFactory(
      Provider<PromotionBannerRemoteDataStore> promotionBannerRemoteDataStoreProvider) {
    this.promotionBannerRemoteDataStoreProvider = promotionBannerRemoteDataStoreProvider;
  }

  @Override
  public PromotionBannerRepository get() {
    // Because nothing is cached, two get() calls ask the Provider twice and make two module calls.
    return providePromotionBannerRepository(promotionBannerRemoteDataStoreProvider.get());
  }

  public static DomainModule_ProvidePromotionBannerRepositoryFactory create(
      Provider<PromotionBannerRemoteDataStore> promotionBannerRemoteDataStoreProvider) {
    return new DomainModule_ProvidePromotionBannerRepositoryFactory(promotionBannerRemoteDataStoreProvider);
  }

  public static PromotionBannerRepository providePromotionBannerRepository(
      PromotionBannerRemoteDataStore promotionBannerRemoteDataStore) {
    // checkNotNullFromProvides returns the value as is, or throws NullPointerException if it is
    // null.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.providePromotionBannerRepository(promotionBannerRemoteDataStore));
  }
}
