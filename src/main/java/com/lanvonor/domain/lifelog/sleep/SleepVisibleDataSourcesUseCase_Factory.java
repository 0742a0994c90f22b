/*
 * Builds a SleepVisibleDataSourcesUseCase for Dagger from a repository provider and a scheduler
 * provider. get() reads both providers and hands the values to newInstance. create() only wraps
 * the providers and resolves nothing until get() runs.
 */
package com.lanvonor.domain.lifelog.sleep;

import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SleepVisibleDataSourcesUseCase_Factory implements Factory<SleepVisibleDataSourcesUseCase> {
  private final Provider<SleepVisibleDataSourcesRepository> repositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public SleepVisibleDataSourcesUseCase_Factory(
      Provider<SleepVisibleDataSourcesRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SleepVisibleDataSourcesUseCase get() {
    // Reads both providers on each call, so sharing of instances follows the scope of their
    // bindings.
    return newInstance(repositoryProvider.get(), schedulerProvider.get());
  }

  /**
   * Stores the providers without calling them, so their values are not fetched until get() runs.
   */
  public static SleepVisibleDataSourcesUseCase_Factory create(
      Provider<SleepVisibleDataSourcesRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new SleepVisibleDataSourcesUseCase_Factory(repositoryProvider, schedulerProvider);
  }

  /**
   * Constructs the use case directly from dependencies the caller already holds.
   */
  public static SleepVisibleDataSourcesUseCase newInstance(
      SleepVisibleDataSourcesRepository repository, SchedulerProvider schedulerProvider) {
    return new SleepVisibleDataSourcesUseCase(repository, schedulerProvider);
  }
}
