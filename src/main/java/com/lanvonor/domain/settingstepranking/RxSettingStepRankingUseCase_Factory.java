/*
 * Dagger factory for RxSettingStepRankingUseCase, which is built from a
 * SettingStepRankingRepository and a SchedulerProvider. It shares that repository type with
 * SettingStepRankingUseCase_Factory but also takes a scheduler dependency. Each get() resolves
 * both Providers at call time and builds a new use case through newInstance. The static create()
 * wraps two providers in a new factory, and newInstance() builds the use case from existing
 * objects.
 */
package com.lanvonor.domain.settingstepranking;

import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RxSettingStepRankingUseCase_Factory implements Factory<RxSettingStepRankingUseCase> {
  private final Provider<SettingStepRankingRepository> repositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public RxSettingStepRankingUseCase_Factory(
      Provider<SettingStepRankingRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public RxSettingStepRankingUseCase get() {
    return newInstance(repositoryProvider.get(), schedulerProvider.get());
  }

  public static RxSettingStepRankingUseCase_Factory create(
      Provider<SettingStepRankingRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new RxSettingStepRankingUseCase_Factory(repositoryProvider, schedulerProvider);
  }

  public static RxSettingStepRankingUseCase newInstance(SettingStepRankingRepository repository,
      SchedulerProvider schedulerProvider) {
    return new RxSettingStepRankingUseCase(repository, schedulerProvider);
  }
}
