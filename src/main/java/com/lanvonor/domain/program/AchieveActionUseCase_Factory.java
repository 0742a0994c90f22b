/*
 * Supplies AchieveActionUseCase objects to Dagger. It holds providers for a SchedulerProvider and
 * for the same ActionRepository type that AcceptActionRewardUseCase_Factory takes. get resolves
 * both providers and calls newInstance, which invokes the constructor with the scheduler first.
 */
package com.lanvonor.domain.program;

import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchieveActionUseCase_Factory implements Factory<AchieveActionUseCase> {
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<ActionRepository> actionRepositoryProvider;

  public AchieveActionUseCase_Factory(Provider<SchedulerProvider> schedulerProvider,
      Provider<ActionRepository> actionRepositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.actionRepositoryProvider = actionRepositoryProvider;
  }

  @Override
  public AchieveActionUseCase get() {
    // Nothing is cached: every call resolves the providers again and returns a separate instance
    // built from whatever they supply.
    return newInstance(schedulerProvider.get(), actionRepositoryProvider.get());
  }

  public static AchieveActionUseCase_Factory create(Provider<SchedulerProvider> schedulerProvider,
      Provider<ActionRepository> actionRepositoryProvider) {
    return new AchieveActionUseCase_Factory(schedulerProvider, actionRepositoryProvider);
  }

  public static AchieveActionUseCase newInstance(SchedulerProvider schedulerProvider,
      ActionRepository actionRepository) {
    return new AchieveActionUseCase(schedulerProvider, actionRepository);
  }
}
