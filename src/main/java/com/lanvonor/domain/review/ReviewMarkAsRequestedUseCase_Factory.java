/*
 * Dagger factory that builds a ReviewMarkAsRequestedUseCase from a ReviewMarkAsRequestedRepository
 * and a SchedulerProvider. Both dependencies are held as Providers and resolved only when get()
 * runs. Each get() therefore builds a new use case, and this class keeps no instance between
 * calls. The static newInstance() creates the use case directly from ready dependencies, and
 * create() wraps the two providers in a new factory.
 */
package com.lanvonor.domain.review;

import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReviewMarkAsRequestedUseCase_Factory implements Factory<ReviewMarkAsRequestedUseCase> {
  private final Provider<ReviewMarkAsRequestedRepository> repositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public ReviewMarkAsRequestedUseCase_Factory(
      Provider<ReviewMarkAsRequestedRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ReviewMarkAsRequestedUseCase get() {
    // The repository is passed before the scheduler provider, matching the order of newInstance's
    // parameters and of the use case constructor.
    return newInstance(repositoryProvider.get(), schedulerProvider.get());
  }

  public static ReviewMarkAsRequestedUseCase_Factory create(
      Provider<ReviewMarkAsRequestedRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ReviewMarkAsRequestedUseCase_Factory(repositoryProvider, schedulerProvider);
  }

  public static ReviewMarkAsRequestedUseCase newInstance(
      ReviewMarkAsRequestedRepository repository, SchedulerProvider schedulerProvider) {
    return new ReviewMarkAsRequestedUseCase(repository, schedulerProvider);
  }
}
