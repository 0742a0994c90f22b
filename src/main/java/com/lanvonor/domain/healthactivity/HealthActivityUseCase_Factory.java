/*
 * Dagger factory that returns a new HealthActivityUseCase on each get() call, resolving its
 * HealthActivityRepository from the stored provider at that time.
 */
package com.lanvonor.domain.healthactivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HealthActivityUseCase_Factory implements Factory<HealthActivityUseCase> {
  private final Provider<HealthActivityRepository> repositoryProvider;

  public HealthActivityUseCase_Factory(Provider<HealthActivityRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HealthActivityUseCase get() {
    // Resolution happens here rather than in the constructor, so the repository is created only
    // once a use case is actually needed.
    return newInstance(repositoryProvider.get());
  }

  public static HealthActivityUseCase_Factory create(
      Provider<HealthActivityRepository> repositoryProvider) {
    return new HealthActivityUseCase_Factory(repositoryProvider);
  }

  public static HealthActivityUseCase newInstance(HealthActivityRepository repository) {
    return new HealthActivityUseCase(repository);
  }
}
