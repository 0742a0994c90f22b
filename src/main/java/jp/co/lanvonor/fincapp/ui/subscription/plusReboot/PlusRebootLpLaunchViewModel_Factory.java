/*
 * Dagger factory for PlusRebootLpLaunchViewModel. It keeps providers for the use case and the
 * scheduler provider, and each get pulls a value from both and builds a new view model, so no
 * instance is cached here. create wraps the providers in a factory, and newInstance builds a view
 * model from ready-made arguments.
 */
package jp.co.lanvonor.fincapp.ui.subscription.plusReboot;

import com.lanvonor.domain.subscription.plusReboot.PlusRebootLaunchUseCase;
import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlusRebootLpLaunchViewModel_Factory implements Factory<PlusRebootLpLaunchViewModel> {
  private final Provider<PlusRebootLaunchUseCase> useCaseProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public PlusRebootLpLaunchViewModel_Factory(Provider<PlusRebootLaunchUseCase> useCaseProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    this.useCaseProvider = useCaseProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public PlusRebootLpLaunchViewModel get() {
    // The providers are queried at get time, not at construction, so each view model receives
    // whatever they return at that moment.
    return newInstance(useCaseProvider.get(), schedulerProviderProvider.get());
  }

  public static PlusRebootLpLaunchViewModel_Factory create(
      Provider<PlusRebootLaunchUseCase> useCaseProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    return new PlusRebootLpLaunchViewModel_Factory(useCaseProvider, schedulerProviderProvider);
  }

  public static PlusRebootLpLaunchViewModel newInstance(PlusRebootLaunchUseCase useCase,
      SchedulerProvider schedulerProvider) {
    return new PlusRebootLpLaunchViewModel(useCase, schedulerProvider);
  }
}
