/*
 * Supplies MissionProgramTopUseCase objects to Dagger from providers of a
 * MissionProgramSummaryListsRepository and a SchedulerProvider. create wraps the providers. get
 * resolves them and calls newInstance, which invokes the constructor.
 */
package com.lanvonor.domain.program;

import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MissionProgramTopUseCase_Factory implements Factory<MissionProgramTopUseCase> {
  private final Provider<MissionProgramSummaryListsRepository> repositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public MissionProgramTopUseCase_Factory(
      Provider<MissionProgramSummaryListsRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public MissionProgramTopUseCase get() {
    // Every call resolves the providers and constructs a new use case, with the repository as the
    // first argument.
    return newInstance(repositoryProvider.get(), schedulerProvider.get());
  }

  public static MissionProgramTopUseCase_Factory create(
      Provider<MissionProgramSummaryListsRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new MissionProgramTopUseCase_Factory(repositoryProvider, schedulerProvider);
  }

  public static MissionProgramTopUseCase newInstance(
      MissionProgramSummaryListsRepository repository, SchedulerProvider schedulerProvider) {
    // This can be called directly with resolved dependencies, skipping the providers entirely.
    return new MissionProgramTopUseCase(repository, schedulerProvider);
  }
}
