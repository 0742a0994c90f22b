/*
 * Produces a HealthSimulationUseCase from a HealthSimulationRepository and a SchedulerProvider.
 * get() resolves both providers and hands the objects to the static method. That method lets
 * DomainModule.INSTANCE build the use case and throws NullPointerException if it returns null.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.domain.nec.HealthSimulationRepository;
import com.lanvonor.domain.nec.HealthSimulationUseCase;
import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideHealthSimulationPathUseCaseFactory implements Factory<HealthSimulationUseCase> {
  private final Provider<HealthSimulationRepository> repositoryProvider;

  /**
   * providerProvider supplies the SchedulerProvider. It is the second argument in the constructor,
   * in create and in get().
   */
  private final Provider<SchedulerProvider> providerProvider;

  public DomainModule_ProvideHealthSimulationPathUseCaseFactory(
      Provider<HealthSimulationRepository> repositoryProvider, Provider<SchedulerProvider> providerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.providerProvider = providerProvider;
  }

  @Override
  public HealthSimulationUseCase get() {
    // Left-to-right evaluation resolves the repository before the scheduler, and nothing is cached
    // between calls.
    return provideHealthSimulationPathUseCase(repositoryProvider.get(), providerProvider.get());
  }

  public static DomainModule_ProvideHealthSimulationPathUseCaseFactory create(
      Provider<HealthSimulationRepository> repositoryProvider, Provider<SchedulerProvider> providerProvider) {
    return new DomainModule_ProvideHealthSimulationPathUseCaseFactory(repositoryProvider, providerProvider);
  }

  public static HealthSimulationUseCase provideHealthSimulationPathUseCase(HealthSimulationRepository repository,
      SchedulerProvider provider) {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideHealthSimulationPathUseCase(repository, provider));
  }
}
