/*
 * Supplies a MaintenanceStatusUseCase from two dependencies, a MaintenanceStatusRepository and a
 * SchedulerProvider. Each get call resolves both providers, repository first and then scheduler.
 * It hands them in that order to DomainModule.INSTANCE.provideMaintenanceStatusUseCase through the
 * static helper, which throws if the module returns null.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.domain.maintenance.MaintenanceStatusRepository;
import com.lanvonor.domain.maintenance.MaintenanceStatusUseCase;
import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideMaintenanceStatusUseCaseFactory implements Factory<MaintenanceStatusUseCase> {
  private final Provider<MaintenanceStatusRepository> repositoryProvider;

  /**
   * A Provider of SchedulerProvider; it yields the scheduler source passed as the second argument.
   */
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public DomainModule_ProvideMaintenanceStatusUseCaseFactory(
      Provider<MaintenanceStatusRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public MaintenanceStatusUseCase get() {
    return provideMaintenanceStatusUseCase(repositoryProvider.get(), schedulerProviderProvider.get());
  }

  public static DomainModule_ProvideMaintenanceStatusUseCaseFactory create(
      Provider<MaintenanceStatusRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    // Arguments follow the constructor order: repository provider, then scheduler provider.
    return new DomainModule_ProvideMaintenanceStatusUseCaseFactory(repositoryProvider, schedulerProviderProvider);
  }

  public static MaintenanceStatusUseCase provideMaintenanceStatusUseCase(
      MaintenanceStatusRepository repository, SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNullFromProvides(
        DomainModule.INSTANCE.provideMaintenanceStatusUseCase(repository, schedulerProvider));
  }
}
