/*
 * Builds MissionCompleteFlagUseCase objects from a provider of the mission-complete flag
 * repository and a provider of SchedulerProvider. Both providers are stored and only read inside
 * get. get passes the repository and then the scheduler provider to newInstance.
 */
package com.lanvonor.domain.mission;

import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MissionCompleteFlagUseCase_Factory implements Factory<MissionCompleteFlagUseCase> {
  private final Provider<MissionCompleteFlagRepository> repoProvider;

  /**
   * Holds a Provider of SchedulerProvider, so get calls get() here once to obtain the
   * SchedulerProvider itself.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public MissionCompleteFlagUseCase_Factory(Provider<MissionCompleteFlagRepository> repoProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.repoProvider = repoProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public MissionCompleteFlagUseCase get() {
    return newInstance(repoProvider.get(), schedulerProvider.get());
  }

  public static MissionCompleteFlagUseCase_Factory create(
      Provider<MissionCompleteFlagRepository> repoProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new MissionCompleteFlagUseCase_Factory(repoProvider, schedulerProvider);
  }

  public static MissionCompleteFlagUseCase newInstance(MissionCompleteFlagRepository repo,
      SchedulerProvider schedulerProvider) {
    return new MissionCompleteFlagUseCase(repo, schedulerProvider);
  }
}
