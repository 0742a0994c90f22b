/*
 * Dagger factory for ReviewTypeUseCase, which depends on a ReviewTypeRepository and a
 * SchedulerProvider. The factory stores only the two Providers. Each get() resolves both and
 * passes them, repository first, to newInstance, which calls the use case constructor, so every
 * call yields a new use case. The static create() and newInstance() let a caller either wrap
 * providers or build the use case from existing objects.
 */
package com.lanvonor.domain.review;

import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReviewTypeUseCase_Factory implements Factory<ReviewTypeUseCase> {
  private final Provider<ReviewTypeRepository> reviewTypeRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public ReviewTypeUseCase_Factory(
      Provider<ReviewTypeRepository> reviewTypeRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.reviewTypeRepositoryProvider = reviewTypeRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ReviewTypeUseCase get() {
    return newInstance(reviewTypeRepositoryProvider.get(), schedulerProvider.get());
  }

  public static ReviewTypeUseCase_Factory create(
      Provider<ReviewTypeRepository> reviewTypeRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ReviewTypeUseCase_Factory(reviewTypeRepositoryProvider, schedulerProvider);
  }

  public static ReviewTypeUseCase newInstance(ReviewTypeRepository reviewTypeRepository,
      SchedulerProvider schedulerProvider) {
    return new ReviewTypeUseCase(reviewTypeRepository, schedulerProvider);
  }
}
