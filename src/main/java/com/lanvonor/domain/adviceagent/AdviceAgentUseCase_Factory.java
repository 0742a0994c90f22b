/*
 * Dagger factory that assembles AdviceAgentUseCase from three providers: schedulers, the advice
 * repository and the check repository. get resolves all three and hands them to newInstance, which
 * forwards them to the constructor in the same order.
 */
package com.lanvonor.domain.adviceagent;

import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdviceAgentUseCase_Factory implements Factory<AdviceAgentUseCase> {
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<AdviceAgentRepository> repositoryProvider;

  private final Provider<AdviceAgentCheckRepository> checkRepositoryProvider;

  public AdviceAgentUseCase_Factory(Provider<SchedulerProvider> schedulerProvider,
      Provider<AdviceAgentRepository> repositoryProvider,
      Provider<AdviceAgentCheckRepository> checkRepositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.repositoryProvider = repositoryProvider;
    this.checkRepositoryProvider = checkRepositoryProvider;
  }

  @Override
  public AdviceAgentUseCase get() {
    // Queries the three providers in parameter order on each call and returns a new use case every
    // time, keeping nothing between calls.
    return newInstance(schedulerProvider.get(), repositoryProvider.get(), checkRepositoryProvider.get());
  }

  /**
   * Static entry point that only stores the providers; nothing is resolved until get is called.
   */
  public static AdviceAgentUseCase_Factory create(Provider<SchedulerProvider> schedulerProvider,
      Provider<AdviceAgentRepository> repositoryProvider,
      Provider<AdviceAgentCheckRepository> checkRepositoryProvider) {
    return new AdviceAgentUseCase_Factory(schedulerProvider, repositoryProvider, checkRepositoryProvider);
  }

  public static AdviceAgentUseCase newInstance(SchedulerProvider schedulerProvider,
      AdviceAgentRepository repository, AdviceAgentCheckRepository checkRepository) {
    return new AdviceAgentUseCase(schedulerProvider, repository, checkRepository);
  }
}
