/*
 * Dagger factory for UserProfileUseCase that holds providers for a UserProfileRepository, an
 * AccountRepository and a SchedulerProvider. create stores the three providers. get asks each
 * provider for an instance and passes the results to newInstance, which calls the use case
 * constructor in the order profile repository, account repository, scheduler.
 */
package com.lanvonor.domain.users;

import com.lanvonor.domain.common.AccountRepository;
import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserProfileUseCase_Factory implements Factory<UserProfileUseCase> {
  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public UserProfileUseCase_Factory(Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public UserProfileUseCase get() {
    // The providers are read on every get, and each call constructs a separate use case.
    return newInstance(userProfileRepositoryProvider.get(), accountRepositoryProvider.get(), schedulerProvider.get());
  }

  public static UserProfileUseCase_Factory create(
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new UserProfileUseCase_Factory(userProfileRepositoryProvider, accountRepositoryProvider, schedulerProvider);
  }

  /**
   * Lets callers that already hold the dependencies build the use case without providers.
   */
  public static UserProfileUseCase newInstance(UserProfileRepository userProfileRepository,
      AccountRepository accountRepository, SchedulerProvider schedulerProvider) {
    return new UserProfileUseCase(userProfileRepository, accountRepository, schedulerProvider);
  }
}
