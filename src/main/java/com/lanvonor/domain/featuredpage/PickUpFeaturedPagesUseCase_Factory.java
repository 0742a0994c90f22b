/*
 * Dagger factory for PickUpFeaturedPagesUseCase, wired from a PickUpFeaturedPagesRepository, a
 * SchedulerProvider and the same FeaturedPageUpdateAtRepository type that
 * FeaturedPageUseCase_Factory uses. The providers are kept from construction. Each get call asks
 * each provider for a value and passes the values to newInstance. create builds the factory from
 * providers, and newInstance constructs the use case directly from resolved dependencies.
 */
package com.lanvonor.domain.featuredpage;

import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PickUpFeaturedPagesUseCase_Factory implements Factory<PickUpFeaturedPagesUseCase> {
  private final Provider<PickUpFeaturedPagesRepository> repositoryProvider;

  private final Provider<FeaturedPageUpdateAtRepository> updateRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public PickUpFeaturedPagesUseCase_Factory(
      Provider<PickUpFeaturedPagesRepository> repositoryProvider,
      Provider<FeaturedPageUpdateAtRepository> updateRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.updateRepositoryProvider = updateRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public PickUpFeaturedPagesUseCase get() {
    // Arguments follow the use case constructor order: pick-up repository, then timestamp
    // repository, then scheduler. Swapping them would not compile, because the types differ.
    return newInstance(repositoryProvider.get(), updateRepositoryProvider.get(), schedulerProvider.get());
  }

  public static PickUpFeaturedPagesUseCase_Factory create(
      Provider<PickUpFeaturedPagesRepository> repositoryProvider,
      Provider<FeaturedPageUpdateAtRepository> updateRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new PickUpFeaturedPagesUseCase_Factory(repositoryProvider, updateRepositoryProvider, schedulerProvider);
  }

  public static PickUpFeaturedPagesUseCase newInstance(PickUpFeaturedPagesRepository repository,
      FeaturedPageUpdateAtRepository updateRepository, SchedulerProvider schedulerProvider) {
    return new PickUpFeaturedPagesUseCase(repository, updateRepository, schedulerProvider);
  }
}
