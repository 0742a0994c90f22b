/*
 * Dagger factory for NativeAdUseCase, with the same shape as the list factory: two providers are
 * held from create, get resolves both on each call, and newInstance passes the repository and
 * scheduler to the constructor in that order.
 */
package com.lanvonor.domain.nativeAd;

import co.jp.lanvonor.domain.ads.NativeAdRepository;

import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NativeAdUseCase_Factory implements Factory<NativeAdUseCase> {
  private final Provider<NativeAdRepository> nativeAdRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public NativeAdUseCase_Factory(Provider<NativeAdRepository> nativeAdRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.nativeAdRepositoryProvider = nativeAdRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public NativeAdUseCase get() {
    // Resolves the repository first, then the scheduler, and builds a new use case every time get
    // is called.
    return newInstance(nativeAdRepositoryProvider.get(), schedulerProvider.get());
  }

  public static NativeAdUseCase_Factory create(
      Provider<NativeAdRepository> nativeAdRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new NativeAdUseCase_Factory(nativeAdRepositoryProvider, schedulerProvider);
  }

  public static NativeAdUseCase newInstance(NativeAdRepository nativeAdRepository,
      SchedulerProvider schedulerProvider) {
    // Argument order follows the constructor: repository, then scheduler.
    return new NativeAdUseCase(nativeAdRepository, schedulerProvider);
  }
}
