/*
 * Creates InformationViewUseCase objects for Dagger from providers of an InformationViewRepository
 * and a SchedulerProvider. create wraps the two providers. get resolves them and forwards the
 * results to newInstance, which calls the constructor with the repository first.
 */
package com.lanvonor.domain.popup;

import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InformationViewUseCase_Factory implements Factory<InformationViewUseCase> {
  private final Provider<InformationViewRepository> repositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public InformationViewUseCase_Factory(Provider<InformationViewRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public InformationViewUseCase get() {
    // Each call builds a fresh use case, since both providers are resolved every time and nothing
    // is cached here.
    return newInstance(repositoryProvider.get(), schedulerProvider.get());
  }

  public static InformationViewUseCase_Factory create(
      Provider<InformationViewRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new InformationViewUseCase_Factory(repositoryProvider, schedulerProvider);
  }

  public static InformationViewUseCase newInstance(InformationViewRepository repository,
      SchedulerProvider schedulerProvider) {
    return new InformationViewUseCase(repository, schedulerProvider);
  }
}
