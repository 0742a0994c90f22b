/*
 * Builds MissionProgramDetailUseCase objects for Dagger from providers of a
 * MissionProgramDetailRepository and a SchedulerProvider. get resolves both and passes them to
 * newInstance. create makes the factory from the providers.
 */
package com.lanvonor.domain.program;

import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MissionProgramDetailUseCase_Factory implements Factory<MissionProgramDetailUseCase> {
  private final Provider<MissionProgramDetailRepository> repositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public MissionProgramDetailUseCase_Factory(
      Provider<MissionProgramDetailRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public MissionProgramDetailUseCase get() {
    // Several factories in this package pass the scheduler first, but this one passes the
    // repository first, matching this constructor. Each get asks both providers again, so this
    // factory never shares an instance between calls.
    return newInstance(repositoryProvider.get(), schedulerProvider.get());
  }

  public static MissionProgramDetailUseCase_Factory create(
      Provider<MissionProgramDetailRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new MissionProgramDetailUseCase_Factory(repositoryProvider, schedulerProvider);
  }

  public static MissionProgramDetailUseCase newInstance(MissionProgramDetailRepository repository,
      SchedulerProvider schedulerProvider) {
    return new MissionProgramDetailUseCase(repository, schedulerProvider);
  }
}
