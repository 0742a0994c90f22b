package jp.co.lanvonor.fincapp.di;

import com.lanvonor.domain.nec.HealthSimulationRepository;
import com.lanvonor.domain.nec.HealthSimulationUseCase;
import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies HealthSimulationUseCase from the HealthSimulationRepository binding and a
 * SchedulerProvider.
 */
public final class DomainModule_ProvideHealthSimulationPathUseCaseFactory implements Factory<HealthSimulationUseCase> {
  private final Provider<HealthSimulationRepository> repositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public DomainModule_ProvideHealthSimulationPathUseCaseFactory(
      Provider<HealthSimulationRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public HealthSimulationUseCase get() {
    // Resolves the repository and then the scheduler on each call, in the order the module method
    // takes them.
    return provideHealthSimulationPathUseCase(repositoryProvider.get(), schedulerProvider.get());
  }

  public static DomainModule_ProvideHealthSimulationPathUseCaseFactory create(
      Provider<HealthSimulationRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new DomainModule_ProvideHealthSimulationPathUseCaseFactory(repositoryProvider, schedulerProvider);
  }

  public static HealthSimulationUseCase provideHealthSimulationPathUseCase(
      HealthSimulationRepository repository, SchedulerProvider schedulerProvider) {
    // A null use case from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideHealthSimulationPathUseCase(repository, schedulerProvider));
  }
}
