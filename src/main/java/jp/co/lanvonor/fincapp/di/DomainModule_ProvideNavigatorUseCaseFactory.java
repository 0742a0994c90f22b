/*
 * Supplies a NavigatorUseCase built from a NavigatorRepository and a SchedulerProvider, both taken
 * from Providers when get() runs. The static provideNavigatorUseCase holds the real construction
 * path: it delegates to DomainModule.INSTANCE and turns a null result into a NullPointerException.
 * It can therefore be called directly with dependencies that are already built.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.domain.navigator.NavigatorRepository;
import com.lanvonor.domain.navigator.NavigatorUseCase;
import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideNavigatorUseCaseFactory implements Factory<NavigatorUseCase> {
  private final Provider<NavigatorRepository> repositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public DomainModule_ProvideNavigatorUseCaseFactory(
      Provider<NavigatorRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public NavigatorUseCase get() {
    // The repository is resolved first, then the scheduler, on every call. This class keeps no
    // reference to the use case it returns.
    return provideNavigatorUseCase(repositoryProvider.get(), schedulerProvider.get());
  }

  public static DomainModule_ProvideNavigatorUseCaseFactory create(
      Provider<NavigatorRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new DomainModule_ProvideNavigatorUseCaseFactory(repositoryProvider, schedulerProvider);
  }

  public static NavigatorUseCase provideNavigatorUseCase(NavigatorRepository repository,
      SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideNavigatorUseCase(repository, schedulerProvider));
  }
}
