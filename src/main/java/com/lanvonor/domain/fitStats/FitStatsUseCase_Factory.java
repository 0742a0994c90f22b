/*
 * Dagger factory that makes a new FitStatsUseCase on every get() call. It keeps providers for the
 * availability repository and the SchedulerProvider, and asks each for an instance only when get()
 * runs, not when the factory is built. The static create builds the factory from providers, and
 * newInstance builds a use case straight from already-resolved dependencies.
 */
package com.lanvonor.domain.fitStats;

import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FitStatsUseCase_Factory implements Factory<FitStatsUseCase> {
  private final Provider<FitStatsAvailabilityRepository> repositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public FitStatsUseCase_Factory(Provider<FitStatsAvailabilityRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public FitStatsUseCase get() {
    // Both providers are queried on each call, and the results go to the constructor in its order:
    // the repository first, then the scheduler provider.
    return newInstance(repositoryProvider.get(), schedulerProvider.get());
  }

  public static FitStatsUseCase_Factory create(
      Provider<FitStatsAvailabilityRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new FitStatsUseCase_Factory(repositoryProvider, schedulerProvider);
  }

  public static FitStatsUseCase newInstance(FitStatsAvailabilityRepository repository,
      SchedulerProvider schedulerProvider) {
    return new FitStatsUseCase(repository, schedulerProvider);
  }
}
