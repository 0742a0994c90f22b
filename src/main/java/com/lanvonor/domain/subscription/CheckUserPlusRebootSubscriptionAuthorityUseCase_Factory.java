/*
 * Creates CheckUserPlusRebootSubscriptionAuthorityUseCase objects from a repository provider and a
 * scheduler provider. get() resolves both providers each time and forwards them through
 * newInstance to the constructor, so every call returns a separate use case.
 */
package com.lanvonor.domain.subscription;

import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CheckUserPlusRebootSubscriptionAuthorityUseCase_Factory implements Factory<CheckUserPlusRebootSubscriptionAuthorityUseCase> {
  // Source of the repository whose single method emits the user's plus-reboot subscription
  // authority as a Single.
  private final Provider<IPlusRebootSubscriptionAuthorityRepository> repositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public CheckUserPlusRebootSubscriptionAuthorityUseCase_Factory(
      Provider<IPlusRebootSubscriptionAuthorityRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public CheckUserPlusRebootSubscriptionAuthorityUseCase get() {
    // The repository is resolved before the scheduler, matching the newInstance parameter order.
    // Because the two parameter types differ, the compiler enforces that order.
    return newInstance(repositoryProvider.get(), schedulerProvider.get());
  }

  public static CheckUserPlusRebootSubscriptionAuthorityUseCase_Factory create(
      Provider<IPlusRebootSubscriptionAuthorityRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new CheckUserPlusRebootSubscriptionAuthorityUseCase_Factory(repositoryProvider, schedulerProvider);
  }

  public static CheckUserPlusRebootSubscriptionAuthorityUseCase newInstance(
      IPlusRebootSubscriptionAuthorityRepository repository, SchedulerProvider schedulerProvider) {
    return new CheckUserPlusRebootSubscriptionAuthorityUseCase(repository, schedulerProvider);
  }
}
