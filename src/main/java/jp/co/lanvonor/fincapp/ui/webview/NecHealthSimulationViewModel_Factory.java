/*
 * Dagger factory that builds NecHealthSimulationViewModel from two providers, one for
 * SchedulerProvider and one for HealthSimulationUseCase. get() asks both providers for a value on
 * every call and hands them to newInstance, so each call returns a new view model; whether the
 * dependencies themselves are shared depends on how the providers are scoped. create wraps
 * providers into a factory, and newInstance builds straight from ready values.
 */
package jp.co.lanvonor.fincapp.ui.webview;

import com.lanvonor.domain.nec.HealthSimulationUseCase;
import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NecHealthSimulationViewModel_Factory implements Factory<NecHealthSimulationViewModel> {
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<HealthSimulationUseCase> healthSimulationUseCaseProvider;

  public NecHealthSimulationViewModel_Factory(Provider<SchedulerProvider> schedulerProvider,
      Provider<HealthSimulationUseCase> healthSimulationUseCaseProvider) {
    this.schedulerProvider = schedulerProvider;
    this.healthSimulationUseCaseProvider = healthSimulationUseCaseProvider;
  }

  @Override
  public NecHealthSimulationViewModel get() {
    return newInstance(schedulerProvider.get(), healthSimulationUseCaseProvider.get());
  }

  public static NecHealthSimulationViewModel_Factory create(Provider<SchedulerProvider> schedulerProvider,
      Provider<HealthSimulationUseCase> healthSimulationUseCaseProvider) {
    return new NecHealthSimulationViewModel_Factory(schedulerProvider, healthSimulationUseCaseProvider);
  }

  public static NecHealthSimulationViewModel newInstance(SchedulerProvider schedulerProvider,
      HealthSimulationUseCase healthSimulationUseCase) {
    return new NecHealthSimulationViewModel(schedulerProvider, healthSimulationUseCase);
  }
}
