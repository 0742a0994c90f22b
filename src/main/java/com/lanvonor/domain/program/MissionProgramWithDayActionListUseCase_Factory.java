/*
 * Builds MissionProgramWithDayActionListUseCase objects for Dagger from providers of a
 * MissionProgramWithDayActionListRepository and a SchedulerProvider. The static create wraps the
 * providers into a factory. get resolves both and passes them to newInstance, which alone invokes
 * the constructor, repository first.
 */
package com.lanvonor.domain.program;

import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MissionProgramWithDayActionListUseCase_Factory implements Factory<MissionProgramWithDayActionListUseCase> {
  private final Provider<MissionProgramWithDayActionListRepository> repositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public MissionProgramWithDayActionListUseCase_Factory(
      Provider<MissionProgramWithDayActionListRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public MissionProgramWithDayActionListUseCase get() {
    // Providers are resolved on every call, so this factory never reuses a use case it built
    // earlier.
    return newInstance(repositoryProvider.get(), schedulerProvider.get());
  }

  public static MissionProgramWithDayActionListUseCase_Factory create(
      Provider<MissionProgramWithDayActionListRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new MissionProgramWithDayActionListUseCase_Factory(repositoryProvider, schedulerProvider);
  }

  public static MissionProgramWithDayActionListUseCase newInstance(
      MissionProgramWithDayActionListRepository repository, SchedulerProvider schedulerProvider) {
    // This can also be called directly when the repository and scheduler are already in hand.
    return new MissionProgramWithDayActionListUseCase(repository, schedulerProvider);
  }
}
