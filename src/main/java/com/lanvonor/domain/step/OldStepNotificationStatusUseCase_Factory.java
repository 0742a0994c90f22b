/*
 * Dagger factory for OldStepNotificationStatusUseCase, which needs a SchedulerProvider, a
 * StepNotificationSettingRepository and a DataLinkageDataSourceSelectionStatusRepository. It holds
 * three Providers and builds nothing until get() runs. Each get() resolves all three in the same
 * order that the constructor takes them and returns a new use case. It differs from
 * StepNotificationStatusUseCase_Factory in the extra scheduler dependency, which comes first here.
 */
package com.lanvonor.domain.step;

import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OldStepNotificationStatusUseCase_Factory implements Factory<OldStepNotificationStatusUseCase> {
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<StepNotificationSettingRepository> notificationRepositoryProvider;

  private final Provider<DataLinkageDataSourceSelectionStatusRepository> dataLinkageDataSourceSelectionStatusRepositoryProvider;

  public OldStepNotificationStatusUseCase_Factory(Provider<SchedulerProvider> schedulerProvider,
      Provider<StepNotificationSettingRepository> notificationRepositoryProvider,
      Provider<DataLinkageDataSourceSelectionStatusRepository> dataLinkageDataSourceSelectionStatusRepositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.dataLinkageDataSourceSelectionStatusRepositoryProvider = dataLinkageDataSourceSelectionStatusRepositoryProvider;
  }

  @Override
  public OldStepNotificationStatusUseCase get() {
    // The scheduler is the first argument here, so reordering these parameters would change the
    // signature that callers of create() and newInstance() rely on.
    return newInstance(schedulerProvider.get(), notificationRepositoryProvider.get(), dataLinkageDataSourceSelectionStatusRepositoryProvider.get());
  }

  public static OldStepNotificationStatusUseCase_Factory create(
      Provider<SchedulerProvider> schedulerProvider,
      Provider<StepNotificationSettingRepository> notificationRepositoryProvider,
      Provider<DataLinkageDataSourceSelectionStatusRepository> dataLinkageDataSourceSelectionStatusRepositoryProvider) {
    return new OldStepNotificationStatusUseCase_Factory(schedulerProvider, notificationRepositoryProvider, dataLinkageDataSourceSelectionStatusRepositoryProvider);
  }

  public static OldStepNotificationStatusUseCase newInstance(SchedulerProvider schedulerProvider,
      StepNotificationSettingRepository notificationRepository,
      DataLinkageDataSourceSelectionStatusRepository dataLinkageDataSourceSelectionStatusRepository) {
    return new OldStepNotificationStatusUseCase(schedulerProvider, notificationRepository, dataLinkageDataSourceSelectionStatusRepository);
  }
}
