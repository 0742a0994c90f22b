/*
 * Dagger factory that builds FetchUrlUseCase from providers of the Apple sign-in repository and
 * the scheduler provider.
 */
package com.lanvonor.domain.appleSignIn;

import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchUrlUseCase_Factory implements Factory<FetchUrlUseCase> {
  private final Provider<AppleSignInRepository> repositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public FetchUrlUseCase_Factory(Provider<AppleSignInRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Resolves both providers on every call and returns a new use case each time. The repository
   * goes first and the scheduler provider second, matching the constructor order.
   */
  @Override
  public FetchUrlUseCase get() {
    return newInstance(repositoryProvider.get(), schedulerProvider.get());
  }

  public static FetchUrlUseCase_Factory create(
      Provider<AppleSignInRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new FetchUrlUseCase_Factory(repositoryProvider, schedulerProvider);
  }

  /**
   * Builds the use case directly from already-resolved dependencies, bypassing the providers.
   */
  public static FetchUrlUseCase newInstance(AppleSignInRepository repository,
      SchedulerProvider schedulerProvider) {
    return new FetchUrlUseCase(repository, schedulerProvider);
  }
}
