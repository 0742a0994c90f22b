/*
 * Builds a UserProfileUseCase from a UserProfileRepository, an AccountRepository and a
 * SchedulerProvider. The factory keeps only providers. get() turns each one into an instance, in
 * the order profile repository, account repository, scheduler. All three then pass through the
 * static method to DomainModule.INSTANCE, whose result must be non-null.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.domain.common.AccountRepository;
import com.lanvonor.domain.users.UserProfileRepository;
import com.lanvonor.domain.users.UserProfileUseCase;
import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideUserProfileUseCaseFactory implements Factory<UserProfileUseCase> {
  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  /**
   * This type comes from the common domain package, unlike the users-package profile repository it
   * is paired with.
   */
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public DomainModule_ProvideUserProfileUseCaseFactory(
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public UserProfileUseCase get() {
    // Arguments are evaluated left to right before the call. If any provider throws, the later
    // providers are not asked and no use case is built.
    return provideUserProfileUseCase(userProfileRepositoryProvider.get(), accountRepositoryProvider.get(), schedulerProviderProvider.get());
  }

  public static DomainModule_ProvideUserProfileUseCaseFactory create(
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    return new DomainModule_ProvideUserProfileUseCaseFactory(userProfileRepositoryProvider, accountRepositoryProvider, schedulerProviderProvider);
  }

  public static UserProfileUseCase provideUserProfileUseCase(
      UserProfileRepository userProfileRepository, AccountRepository accountRepository,
      SchedulerProvider schedulerProvider) {
    // The parameter order must match the module method: profile repository, account repository,
    // scheduler. A null result raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideUserProfileUseCase(userProfileRepository, accountRepository, schedulerProvider));
  }
}
