/*
 * Creates MissionProgramWithDayActionStatusUseCase objects for Dagger from providers of a
 * MissionProgramWithDayActionStatusRepository and a SchedulerProvider. create builds the factory
 * from the two providers. get resolves them and forwards the results to newInstance, which calls
 * the constructor.
 */
package com.lanvonor.domain.program;

import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MissionProgramWithDayActionStatusUseCase_Factory implements Factory<MissionProgramWithDayActionStatusUseCase> {
  private final Provider<MissionProgramWithDayActionStatusRepository> repositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public MissionProgramWithDayActionStatusUseCase_Factory(
      Provider<MissionProgramWithDayActionStatusRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public MissionProgramWithDayActionStatusUseCase get() {
    // Each call resolves both providers again and builds a distinct use case, with the repository
    // first and the scheduler second.
    return newInstance(repositoryProvider.get(), schedulerProvider.get());
  }

  public static MissionProgramWithDayActionStatusUseCase_Factory create(
      Provider<MissionProgramWithDayActionStatusRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new MissionProgramWithDayActionStatusUseCase_Factory(repositoryProvider, schedulerProvider);
  }

  public static MissionProgramWithDayActionStatusUseCase newInstance(
      MissionProgramWithDayActionStatusRepository repository, SchedulerProvider schedulerProvider) {
    // Lets code outside the graph construct the use case from dependencies it already holds.
    return new MissionProgramWithDayActionStatusUseCase(repository, schedulerProvider);
  }
}
