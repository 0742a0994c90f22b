/*
 * Builds a SleepGoalGetUpTimeUseCase for Dagger from a repository provider and a scheduler
 * provider. get() reads both providers and passes the values to newInstance. create() only wraps
 * the providers and resolves nothing until get() runs.
 */
package com.lanvonor.domain.lifelog.sleep;

import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SleepGoalGetUpTimeUseCase_Factory implements Factory<SleepGoalGetUpTimeUseCase> {
  private final Provider<SleepGoalGetUpTimeRepository> sleepRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public SleepGoalGetUpTimeUseCase_Factory(
      Provider<SleepGoalGetUpTimeRepository> sleepRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.sleepRepositoryProvider = sleepRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SleepGoalGetUpTimeUseCase get() {
    // Reads both providers on every call, so whether instances repeat depends on how their
    // bindings are scoped.
    return newInstance(sleepRepositoryProvider.get(), schedulerProvider.get());
  }

  /**
   * Stores the providers without calling them, so their values are not fetched until get() runs.
   */
  public static SleepGoalGetUpTimeUseCase_Factory create(
      Provider<SleepGoalGetUpTimeRepository> sleepRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new SleepGoalGetUpTimeUseCase_Factory(sleepRepositoryProvider, schedulerProvider);
  }

  /**
   * Builds the use case straight from dependencies already at hand, with no providers involved.
   */
  public static SleepGoalGetUpTimeUseCase newInstance(
      SleepGoalGetUpTimeRepository sleepRepository, SchedulerProvider schedulerProvider) {
    return new SleepGoalGetUpTimeUseCase(sleepRepository, schedulerProvider);
  }
}
