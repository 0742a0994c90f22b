/*
 * Dagger factory that builds a NativeAdListUseCase from a NativeAdRepository and a
 * SchedulerProvider. create wraps the two providers in a factory, get pulls one value from each
 * provider and hands them to newInstance, and newInstance calls the use case constructor directly.
 */
package com.lanvonor.domain.nativeAd;

import co.jp.lanvonor.domain.ads.NativeAdRepository;

import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NativeAdListUseCase_Factory implements Factory<NativeAdListUseCase> {
  private final Provider<NativeAdRepository> nativeAdRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public NativeAdListUseCase_Factory(Provider<NativeAdRepository> nativeAdRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.nativeAdRepositoryProvider = nativeAdRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public NativeAdListUseCase get() {
    // Each call asks both providers again, so whether two use cases share a repository depends on
    // how those providers are scoped.
    return newInstance(nativeAdRepositoryProvider.get(), schedulerProvider.get());
  }

  public static NativeAdListUseCase_Factory create(
      Provider<NativeAdRepository> nativeAdRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new NativeAdListUseCase_Factory(nativeAdRepositoryProvider, schedulerProvider);
  }

  /**
   * Static path to the constructor; it is the only place here that calls new, and both get and
   * outside callers go through it.
   */
  public static NativeAdListUseCase newInstance(NativeAdRepository nativeAdRepository,
      SchedulerProvider schedulerProvider) {
    return new NativeAdListUseCase(nativeAdRepository, schedulerProvider);
  }
}
