/*
 * Dagger factory that builds LspfUseCase from a LspfAvailabilityRepository and a
 * SchedulerProvider. create holds the two providers, get resolves them on every call, and
 * newInstance passes the repository and then the scheduler to the constructor.
 */
package com.lanvonor.domain.nec;

import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LspfUseCase_Factory implements Factory<LspfUseCase> {
  private final Provider<LspfAvailabilityRepository> repositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public LspfUseCase_Factory(Provider<LspfAvailabilityRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public LspfUseCase get() {
    // A fresh use case is returned per call; repository sharing follows the provider's binding
    // scope.
    return newInstance(repositoryProvider.get(), schedulerProvider.get());
  }

  public static LspfUseCase_Factory create(Provider<LspfAvailabilityRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new LspfUseCase_Factory(repositoryProvider, schedulerProvider);
  }

  public static LspfUseCase newInstance(LspfAvailabilityRepository repository,
      SchedulerProvider schedulerProvider) {
    return new LspfUseCase(repository, schedulerProvider);
  }
}
