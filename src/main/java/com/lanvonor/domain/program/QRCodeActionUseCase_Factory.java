/*
 * Creates QRCodeActionUseCase objects for Dagger from providers of a SchedulerProvider and an
 * ActionRepository. get resolves both and passes them to newInstance, which calls the constructor
 * with the scheduler first. create builds the factory.
 */
package com.lanvonor.domain.program;

import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QRCodeActionUseCase_Factory implements Factory<QRCodeActionUseCase> {
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<ActionRepository> actionRepositoryProvider;

  public QRCodeActionUseCase_Factory(Provider<SchedulerProvider> schedulerProvider,
      Provider<ActionRepository> actionRepositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.actionRepositoryProvider = actionRepositoryProvider;
  }

  @Override
  public QRCodeActionUseCase get() {
    // Every call produces a new use case, because the providers are consulted each time and
    // nothing is cached.
    return newInstance(schedulerProvider.get(), actionRepositoryProvider.get());
  }

  public static QRCodeActionUseCase_Factory create(Provider<SchedulerProvider> schedulerProvider,
      Provider<ActionRepository> actionRepositoryProvider) {
    return new QRCodeActionUseCase_Factory(schedulerProvider, actionRepositoryProvider);
  }

  public static QRCodeActionUseCase newInstance(SchedulerProvider schedulerProvider,
      ActionRepository actionRepository) {
    return new QRCodeActionUseCase(schedulerProvider, actionRepository);
  }
}
