/*
 * Dagger factory that builds MySpaceBannerUseCase from a MySpaceBannerRepository and a
 * SchedulerProvider. create wraps the two providers, get resolves both each time it runs, and
 * newInstance hands the repository and scheduler, in that order, to the constructor.
 */
package com.lanvonor.domain.nec.lspfsvc;

import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MySpaceBannerUseCase_Factory implements Factory<MySpaceBannerUseCase> {
  private final Provider<MySpaceBannerRepository> mySpaceBannerRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public MySpaceBannerUseCase_Factory(
      Provider<MySpaceBannerRepository> mySpaceBannerRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.mySpaceBannerRepositoryProvider = mySpaceBannerRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public MySpaceBannerUseCase get() {
    // Providers are resolved on each call rather than cached here, so the factory itself keeps no
    // instance between calls.
    return newInstance(mySpaceBannerRepositoryProvider.get(), schedulerProvider.get());
  }

  public static MySpaceBannerUseCase_Factory create(
      Provider<MySpaceBannerRepository> mySpaceBannerRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new MySpaceBannerUseCase_Factory(mySpaceBannerRepositoryProvider, schedulerProvider);
  }

  /**
   * Direct constructor call that takes dependencies already resolved, without going through any
   * provider.
   */
  public static MySpaceBannerUseCase newInstance(MySpaceBannerRepository mySpaceBannerRepository,
      SchedulerProvider schedulerProvider) {
    return new MySpaceBannerUseCase(mySpaceBannerRepository, schedulerProvider);
  }
}
