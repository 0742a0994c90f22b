/*
 * Supplies a CheckUserPlusRebootSubscriptionAuthorityUseCase, built by DomainModule.INSTANCE from
 * an IPlusRebootSubscriptionAuthorityRepository and a SchedulerProvider. get() pulls both from
 * their providers, repository first, and hands them to the static provide method, which rejects a
 * null result with a NullPointerException. The produced type has a longer name than the factory
 * and module method, so search by the type when tracing where this use case is injected.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.domain.subscription.CheckUserPlusRebootSubscriptionAuthorityUseCase;
import com.lanvonor.domain.subscription.IPlusRebootSubscriptionAuthorityRepository;
import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideCheckUserSubscriptionAuthorityUseCaseFactory implements Factory<CheckUserPlusRebootSubscriptionAuthorityUseCase> {
  /**
   * Yields the interface type, so the use case receives whichever implementation is bound to
   * IPlusRebootSubscriptionAuthorityRepository.
   */
  private final Provider<IPlusRebootSubscriptionAuthorityRepository> repositoryProvider;

  private final Provider<SchedulerProvider> providerProvider;

  public DomainModule_ProvideCheckUserSubscriptionAuthorityUseCaseFactory(
      Provider<IPlusRebootSubscriptionAuthorityRepository> repositoryProvider,
      Provider<SchedulerProvider> providerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.providerProvider = providerProvider;
  }

  @Override
  public CheckUserPlusRebootSubscriptionAuthorityUseCase get() {
    return provideCheckUserSubscriptionAuthorityUseCase(repositoryProvider.get(), providerProvider.get());
  }

  public static DomainModule_ProvideCheckUserSubscriptionAuthorityUseCaseFactory create(
      Provider<IPlusRebootSubscriptionAuthorityRepository> repositoryProvider,
      Provider<SchedulerProvider> providerProvider) {
    return new DomainModule_ProvideCheckUserSubscriptionAuthorityUseCaseFactory(repositoryProvider, providerProvider);
  }

  public static CheckUserPlusRebootSubscriptionAuthorityUseCase provideCheckUserSubscriptionAuthorityUseCase(
      IPlusRebootSubscriptionAuthorityRepository repository, SchedulerProvider provider) {
    // Can be called without a factory instance when both dependencies are already in hand, and it
    // keeps the null check.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideCheckUserSubscriptionAuthorityUseCase(repository, provider));
  }
}
