/*
 * Dagger factory that builds an AccountUpgradeUseCase from a SchedulerProvider provider and an
 * OpenIdRepository provider; create only stores the two providers.
 */
package com.lanvonor.domain.upgrade;

import com.lanvonor.domain.openid.OpenIdRepository;
import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountUpgradeUseCase_Factory implements Factory<AccountUpgradeUseCase> {
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<OpenIdRepository> repositoryProvider;

  public AccountUpgradeUseCase_Factory(Provider<SchedulerProvider> schedulerProvider,
      Provider<OpenIdRepository> repositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AccountUpgradeUseCase get() {
    // Each call reads both providers and passes the scheduler before the repository to
    // newInstance, so every get yields a newly constructed use case.
    return newInstance(schedulerProvider.get(), repositoryProvider.get());
  }

  public static AccountUpgradeUseCase_Factory create(
      Provider<SchedulerProvider> schedulerProvider,
      Provider<OpenIdRepository> repositoryProvider) {
    return new AccountUpgradeUseCase_Factory(schedulerProvider, repositoryProvider);
  }

  /**
   * Builds the use case without providers when both dependencies are already in hand.
   */
  public static AccountUpgradeUseCase newInstance(SchedulerProvider schedulerProvider,
      OpenIdRepository repository) {
    return new AccountUpgradeUseCase(schedulerProvider, repository);
  }
}
