/*
 * Dagger factory that creates NavigatorUseCase from a NavigatorRepository and a SchedulerProvider.
 * create stores the providers, get resolves both on each call, and newInstance forwards them,
 * repository first, to the constructor.
 */
package com.lanvonor.domain.navigator;

import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigatorUseCase_Factory implements Factory<NavigatorUseCase> {
  private final Provider<NavigatorRepository> repositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public NavigatorUseCase_Factory(Provider<NavigatorRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public NavigatorUseCase get() {
    // Both providers are queried every time, so each get yields a separate use case instance.
    return newInstance(repositoryProvider.get(), schedulerProvider.get());
  }

  public static NavigatorUseCase_Factory create(Provider<NavigatorRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new NavigatorUseCase_Factory(repositoryProvider, schedulerProvider);
  }

  public static NavigatorUseCase newInstance(NavigatorRepository repository,
      SchedulerProvider schedulerProvider) {
    return new NavigatorUseCase(repository, schedulerProvider);
  }
}
