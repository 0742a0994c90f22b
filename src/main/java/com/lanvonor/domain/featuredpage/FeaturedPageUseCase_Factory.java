/*
 * Dagger factory for FeaturedPageUseCase, which needs a FeaturedPageRepository, a
 * FeaturedPageUpdateAtRepository and a SchedulerProvider. The three providers are stored at
 * construction. Each get call asks every provider for a value and hands the values to newInstance
 * in constructor order. create builds the factory from providers, while newInstance skips the
 * providers when the dependencies are already resolved.
 */
package com.lanvonor.domain.featuredpage;

import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeaturedPageUseCase_Factory implements Factory<FeaturedPageUseCase> {
  private final Provider<FeaturedPageRepository> repositoryProvider;

  private final Provider<FeaturedPageUpdateAtRepository> updateRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public FeaturedPageUseCase_Factory(Provider<FeaturedPageRepository> repositoryProvider,
      Provider<FeaturedPageUpdateAtRepository> updateRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.updateRepositoryProvider = updateRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public FeaturedPageUseCase get() {
    // Argument order must match the use case constructor: page repository, then timestamp
    // repository, then scheduler.
    return newInstance(repositoryProvider.get(), updateRepositoryProvider.get(), schedulerProvider.get());
  }

  public static FeaturedPageUseCase_Factory create(
      Provider<FeaturedPageRepository> repositoryProvider,
      Provider<FeaturedPageUpdateAtRepository> updateRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new FeaturedPageUseCase_Factory(repositoryProvider, updateRepositoryProvider, schedulerProvider);
  }

  public static FeaturedPageUseCase newInstance(FeaturedPageRepository repository,
      FeaturedPageUpdateAtRepository updateRepository, SchedulerProvider schedulerProvider) {
    return new FeaturedPageUseCase(repository, updateRepository, schedulerProvider);
  }
}
