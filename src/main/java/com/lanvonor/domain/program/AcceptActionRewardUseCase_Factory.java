/*
 * Creates AcceptActionRewardUseCase objects for Dagger from a SchedulerProvider provider and an
 * ActionRepository provider. get resolves both and passes them to newInstance. create is the
 * static entry that builds the factory from the two providers.
 */
package com.lanvonor.domain.program;

import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AcceptActionRewardUseCase_Factory implements Factory<AcceptActionRewardUseCase> {
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<ActionRepository> actionRepositoryProvider;

  public AcceptActionRewardUseCase_Factory(Provider<SchedulerProvider> schedulerProvider,
      Provider<ActionRepository> actionRepositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.actionRepositoryProvider = actionRepositoryProvider;
  }

  @Override
  public AcceptActionRewardUseCase get() {
    // Both providers are queried on every call, so each call returns a new use case.
    return newInstance(schedulerProvider.get(), actionRepositoryProvider.get());
  }

  public static AcceptActionRewardUseCase_Factory create(
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ActionRepository> actionRepositoryProvider) {
    return new AcceptActionRewardUseCase_Factory(schedulerProvider, actionRepositoryProvider);
  }

  public static AcceptActionRewardUseCase newInstance(SchedulerProvider schedulerProvider,
      ActionRepository actionRepository) {
    // The scheduler comes first here, matching the constructor's parameter order.
    return new AcceptActionRewardUseCase(schedulerProvider, actionRepository);
  }
}
