/*
 * Supplies an NpsUseCase built from an NpsRepository and a SchedulerProvider. get() resolves the
 * repository and then the scheduler from their Providers and passes them to the static
 * provideNpsUseCase. That method forwards them to DomainModule.INSTANCE and throws a
 * NullPointerException when the module returns null.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.domain.nps.NpsRepository;
import com.lanvonor.domain.nps.NpsUseCase;
import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideNpsUseCaseFactory implements Factory<NpsUseCase> {
  private final Provider<NpsRepository> repositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public DomainModule_ProvideNpsUseCaseFactory(Provider<NpsRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public NpsUseCase get() {
    // Nothing is stored between calls, so each get() reaches the module method again with whatever
    // the two Providers return at that moment.
    return provideNpsUseCase(repositoryProvider.get(), schedulerProvider.get());
  }

  public static DomainModule_ProvideNpsUseCaseFactory create(
      Provider<NpsRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new DomainModule_ProvideNpsUseCaseFactory(repositoryProvider, schedulerProvider);
  }

  public static NpsUseCase provideNpsUseCase(NpsRepository repository,
      SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideNpsUseCase(repository, schedulerProvider));
  }
}
