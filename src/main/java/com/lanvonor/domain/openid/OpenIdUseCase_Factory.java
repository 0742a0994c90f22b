/*
 * Dagger factory that builds an OpenIdUseCase from four providers: the OpenID repository, the
 * Twitter repository, a scheduler provider and the account repository. Each get() asks every
 * provider for a value again, so instance sharing follows those providers' bindings. It passes the
 * values to newInstance in that fixed order. create and newInstance are static, so callers can
 * obtain the factory or a use case without holding a factory instance.
 */
package com.lanvonor.domain.openid;

import com.lanvonor.domain.common.AccountRepository;
import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenIdUseCase_Factory implements Factory<OpenIdUseCase> {
  private final Provider<OpenIdRepository> openIdRepositoryProvider;

  private final Provider<TwitterRepository> twitterRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  public OpenIdUseCase_Factory(Provider<OpenIdRepository> openIdRepositoryProvider,
      Provider<TwitterRepository> twitterRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.openIdRepositoryProvider = openIdRepositoryProvider;
    this.twitterRepositoryProvider = twitterRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public OpenIdUseCase get() {
    // The argument order must match newInstance and the OpenIdUseCase constructor. The four types
    // are distinct, so a misordering fails to compile rather than silently swapping values.
    return newInstance(openIdRepositoryProvider.get(), twitterRepositoryProvider.get(), schedulerProvider.get(), accountRepositoryProvider.get());
  }

  public static OpenIdUseCase_Factory create(
      Provider<OpenIdRepository> openIdRepositoryProvider,
      Provider<TwitterRepository> twitterRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new OpenIdUseCase_Factory(openIdRepositoryProvider, twitterRepositoryProvider, schedulerProvider, accountRepositoryProvider);
  }

  public static OpenIdUseCase newInstance(OpenIdRepository openIdRepository,
      TwitterRepository twitterRepository, SchedulerProvider schedulerProvider,
      AccountRepository accountRepository) {
    return new OpenIdUseCase(openIdRepository, twitterRepository, schedulerProvider, accountRepository);
  }
}
