/*
 * Provides a PlusRebootLaunchUseCase whose only input is a SchedulerProvider; get() resolves it
 * and hands it to DomainModule.INSTANCE through the static providePlusRebootLaunchUseCase, which
 * forbids a null result.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.domain.subscription.plusReboot.PlusRebootLaunchUseCase;
import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DomainModule_ProvidePlusRebootLaunchUseCaseFactory implements Factory<PlusRebootLaunchUseCase> {
  // This field is the javax.inject Provider wrapping the SchedulerProvider; get() unwraps it once
  // per call.
  private final Provider<SchedulerProvider> schedulerProvider;

  public DomainModule_ProvidePlusRebootLaunchUseCaseFactory(
      Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public PlusRebootLaunchUseCase get() {
    return providePlusRebootLaunchUseCase(schedulerProvider.get());
  }

  public static DomainModule_ProvidePlusRebootLaunchUseCaseFactory create(
      Provider<SchedulerProvider> schedulerProvider) {
    return new DomainModule_ProvidePlusRebootLaunchUseCaseFactory(schedulerProvider);
  }

  public static PlusRebootLaunchUseCase providePlusRebootLaunchUseCase(
      SchedulerProvider schedulerProvider) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.providePlusRebootLaunchUseCase(schedulerProvider));
  }
}
