/*
 * Dagger factory for HomeTopUseCase, which depends on two repositories: one for home-top data and
 * one for promotion banners. The constructor only stores the two providers. Each get() call
 * resolves both and passes them to newInstance, which calls the use case constructor, so every
 * call yields a new HomeTopUseCase.
 */
package com.lanvonor.domain.hometop;

import com.lanvonor.domain.promotion.banner.PromotionBannerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeTopUseCase_Factory implements Factory<HomeTopUseCase> {
  private final Provider<HomeTopRepository> homeTopRepositoryProvider;

  private final Provider<PromotionBannerRepository> promotionBannerRepositoryProvider;

  public HomeTopUseCase_Factory(Provider<HomeTopRepository> homeTopRepositoryProvider,
      Provider<PromotionBannerRepository> promotionBannerRepositoryProvider) {
    this.homeTopRepositoryProvider = homeTopRepositoryProvider;
    this.promotionBannerRepositoryProvider = promotionBannerRepositoryProvider;
  }

  @Override
  public HomeTopUseCase get() {
    // The argument order must match the constructor: the home-top repository first, then the
    // promotion-banner repository.
    return newInstance(homeTopRepositoryProvider.get(), promotionBannerRepositoryProvider.get());
  }

  public static HomeTopUseCase_Factory create(
      Provider<HomeTopRepository> homeTopRepositoryProvider,
      Provider<PromotionBannerRepository> promotionBannerRepositoryProvider) {
    return new HomeTopUseCase_Factory(homeTopRepositoryProvider, promotionBannerRepositoryProvider);
  }

  /**
   * Lets callers that already hold both repositories skip the providers entirely.
   */
  public static HomeTopUseCase newInstance(HomeTopRepository homeTopRepository,
      PromotionBannerRepository promotionBannerRepository) {
    return new HomeTopUseCase(homeTopRepository, promotionBannerRepository);
  }
}
