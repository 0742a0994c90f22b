/*
 * Dagger factory for PromotionBannerRemoteDataStore, built on FincTryApiService from the
 * data.service package rather than on the mission program API. get() resolves the service and
 * constructs the store through newInstance; create() turns a provider into a factory.
 */
package com.lanvonor.data.promotion.banner;

import com.lanvonor.data.service.FincTryApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromotionBannerRemoteDataStore_Factory implements
    Factory<PromotionBannerRemoteDataStore> {
  private final Provider<FincTryApiService> fincTryApiServiceProvider;

  public PromotionBannerRemoteDataStore_Factory(
      Provider<FincTryApiService> fincTryApiServiceProvider) {
    this.fincTryApiServiceProvider = fincTryApiServiceProvider;
  }

  @Override
  public PromotionBannerRemoteDataStore get() {
    // Each call yields a new store around whatever service the provider returns.
    return newInstance(fincTryApiServiceProvider.get());
  }

  public static PromotionBannerRemoteDataStore_Factory create(
      Provider<FincTryApiService> fincTryApiServiceProvider) {
    return new PromotionBannerRemoteDataStore_Factory(fincTryApiServiceProvider);
  }

  public static PromotionBannerRemoteDataStore newInstance(
      FincTryApiService fincTryApiService) {
    return new PromotionBannerRemoteDataStore(fincTryApiService);
  }
}
