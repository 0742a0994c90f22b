/*
 * Dagger factory that builds a UsersAccountUseCase from a UsersAccountRepository provider and a
 * SchedulerProvider provider. get reads both providers and passes the results to newInstance,
 * repository first and scheduler second, so each get returns a newly constructed use case.
 */
package com.lanvonor.domain.users;

import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UsersAccountUseCase_Factory implements Factory<UsersAccountUseCase> {
  private final Provider<UsersAccountRepository> repositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public UsersAccountUseCase_Factory(Provider<UsersAccountRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public UsersAccountUseCase get() {
    return newInstance(repositoryProvider.get(), schedulerProvider.get());
  }

  public static UsersAccountUseCase_Factory create(
      Provider<UsersAccountRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new UsersAccountUseCase_Factory(repositoryProvider, schedulerProvider);
  }

  /**
   * Calls the constructor directly without providers, for callers already holding both
   * dependencies.
   */
  public static UsersAccountUseCase newInstance(UsersAccountRepository repository,
      SchedulerProvider schedulerProvider) {
    return new UsersAccountUseCase(repository, schedulerProvider);
  }
}
