/*
 * Builds PartnerServicePageRedirectUseCase objects for Dagger's dependency graph from two injected
 * providers, one for a SchedulerProvider and one for a PartnersRepository. The graph gets the
 * factory through create and then calls get. get resolves both providers and passes the results to
 * newInstance, which is the one place that calls the constructor.
 */
package com.lanvonor.domain.partners;

import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PartnerServicePageRedirectUseCase_Factory implements Factory<PartnerServicePageRedirectUseCase> {
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PartnersRepository> partnersRepositoryProvider;

  public PartnerServicePageRedirectUseCase_Factory(
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PartnersRepository> partnersRepositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.partnersRepositoryProvider = partnersRepositoryProvider;
  }

  @Override
  public PartnerServicePageRedirectUseCase get() {
    // Each call resolves both providers again and builds a fresh use case, because the factory
    // keeps no instance of its own.
    return newInstance(schedulerProvider.get(), partnersRepositoryProvider.get());
  }

  public static PartnerServicePageRedirectUseCase_Factory create(
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PartnersRepository> partnersRepositoryProvider) {
    return new PartnerServicePageRedirectUseCase_Factory(schedulerProvider, partnersRepositoryProvider);
  }

  public static PartnerServicePageRedirectUseCase newInstance(
      SchedulerProvider schedulerProvider, PartnersRepository partnersRepository) {
    // The arguments go to the constructor in its declared order: scheduler first, then repository.
    return new PartnerServicePageRedirectUseCase(schedulerProvider, partnersRepository);
  }
}
