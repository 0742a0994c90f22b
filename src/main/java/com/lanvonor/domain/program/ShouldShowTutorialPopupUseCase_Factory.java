/*
 * Builds ShouldShowTutorialPopupUseCase objects for Dagger from providers of a
 * ShouldShowTutorialPopupRepository and a SchedulerProvider. create wraps the two providers. get
 * resolves them and calls newInstance, which invokes the constructor with the repository first and
 * the scheduler second.
 */
package com.lanvonor.domain.program;

import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShouldShowTutorialPopupUseCase_Factory implements Factory<ShouldShowTutorialPopupUseCase> {
  private final Provider<ShouldShowTutorialPopupRepository> repositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public ShouldShowTutorialPopupUseCase_Factory(
      Provider<ShouldShowTutorialPopupRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ShouldShowTutorialPopupUseCase get() {
    // Both providers are resolved on every call, so each caller gets a separate use case from this
    // factory.
    return newInstance(repositoryProvider.get(), schedulerProvider.get());
  }

  public static ShouldShowTutorialPopupUseCase_Factory create(
      Provider<ShouldShowTutorialPopupRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ShouldShowTutorialPopupUseCase_Factory(repositoryProvider, schedulerProvider);
  }

  public static ShouldShowTutorialPopupUseCase newInstance(
      ShouldShowTutorialPopupRepository repository, SchedulerProvider schedulerProvider) {
    // A direct construction path for callers that already have both dependencies.
    return new ShouldShowTutorialPopupUseCase(repository, schedulerProvider);
  }
}
