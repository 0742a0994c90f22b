/*
 * Dagger factory for SettingStepRankingUseCase, which needs only a SettingStepRankingRepository
 * and no scheduler. The factory keeps the repository Provider and no instance of the use case.
 * Each get() resolves that provider and builds a new use case through newInstance, which callers
 * may also invoke directly with an existing repository.
 */
package com.lanvonor.domain.settingstepranking;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingStepRankingUseCase_Factory implements Factory<SettingStepRankingUseCase> {
  private final Provider<SettingStepRankingRepository> repositoryProvider;

  public SettingStepRankingUseCase_Factory(
      Provider<SettingStepRankingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SettingStepRankingUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static SettingStepRankingUseCase_Factory create(
      Provider<SettingStepRankingRepository> repositoryProvider) {
    return new SettingStepRankingUseCase_Factory(repositoryProvider);
  }

  public static SettingStepRankingUseCase newInstance(
      SettingStepRankingRepository repository) {
    return new SettingStepRankingUseCase(repository);
  }
}
