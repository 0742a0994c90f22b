/*
 * Dagger factory that builds a PromotionBannerUseCase from a PromotionBannerRepository and a
 * SchedulerProvider. It keeps one Provider per dependency and stores no use case itself. Each
 * get() asks both providers again and passes their results to newInstance, so each call returns a
 * new use case. Whether the dependencies are shared between calls depends on the providers, not on
 * this class. The static create() wraps providers in a factory, and the static newInstance()
 * builds the use case directly from ready dependencies.
 */
package com.lanvonor.domain.promotion.banner;

import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromotionBannerUseCase_Factory implements Factory<PromotionBannerUseCase> {
  private final Provider<PromotionBannerRepository> promotionBannerRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public PromotionBannerUseCase_Factory(
      Provider<PromotionBannerRepository> promotionBannerRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.promotionBannerRepositoryProvider = promotionBannerRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public PromotionBannerUseCase get() {
    return newInstance(promotionBannerRepositoryProvider.get(), schedulerProvider.get());
  }

  public static PromotionBannerUseCase_Factory create(
      Provider<PromotionBannerRepository> promotionBannerRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new PromotionBannerUseCase_Factory(promotionBannerRepositoryProvider, schedulerProvider);
  }

  public static PromotionBannerUseCase newInstance(
      PromotionBannerRepository promotionBannerRepository, SchedulerProvider schedulerProvider) {
    return new PromotionBannerUseCase(promotionBannerRepository, schedulerProvider);
  }
}
