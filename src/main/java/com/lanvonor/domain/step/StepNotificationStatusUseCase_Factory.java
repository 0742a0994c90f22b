/*
 * Dagger factory for StepNotificationStatusUseCase, built from a StepNotificationSettingRepository
 * and a DataLinkageDataSourceSelectionStatusRepository. Unlike
 * OldStepNotificationStatusUseCase_Factory, it takes no SchedulerProvider. The factory stores only
 * the two Providers. Each get() resolves both, notification repository first, and passes them to
 * newInstance, so every call returns a new use case. The static create() wraps providers in a new
 * factory, and newInstance() builds the use case from existing repositories.
 */
package com.lanvonor.domain.step;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StepNotificationStatusUseCase_Factory implements Factory<StepNotificationStatusUseCase> {
  private final Provider<StepNotificationSettingRepository> notificationRepositoryProvider;

  private final Provider<DataLinkageDataSourceSelectionStatusRepository> dataLinkageDataSourceSelectionStatusRepositoryProvider;

  public StepNotificationStatusUseCase_Factory(
      Provider<StepNotificationSettingRepository> notificationRepositoryProvider,
      Provider<DataLinkageDataSourceSelectionStatusRepository> dataLinkageDataSourceSelectionStatusRepositoryProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.dataLinkageDataSourceSelectionStatusRepositoryProvider = dataLinkageDataSourceSelectionStatusRepositoryProvider;
  }

  @Override
  public StepNotificationStatusUseCase get() {
    // The argument order must match newInstance and the use case constructor: notification setting
    // repository first, then the data-source selection repository.
    return newInstance(notificationRepositoryProvider.get(), dataLinkageDataSourceSelectionStatusRepositoryProvider.get());
  }

  public static StepNotificationStatusUseCase_Factory create(
      Provider<StepNotificationSettingRepository> notificationRepositoryProvider,
      Provider<DataLinkageDataSourceSelectionStatusRepository> dataLinkageDataSourceSelectionStatusRepositoryProvider) {
    return new StepNotificationStatusUseCase_Factory(notificationRepositoryProvider, dataLinkageDataSourceSelectionStatusRepositoryProvider);
  }

  public static StepNotificationStatusUseCase newInstance(
      StepNotificationSettingRepository notificationRepository,
      DataLinkageDataSourceSelectionStatusRepository dataLinkageDataSourceSelectionStatusRepository) {
    return new StepNotificationStatusUseCase(notificationRepository, dataLinkageDataSourceSelectionStatusRepository);
  }
}
