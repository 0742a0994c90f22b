/*
 * Creates an InformationViewUseCase from an InformationViewRepository and a SchedulerProvider. The
 * repository it takes is the type DomainModule_ProvidePopupRepositoryFactory produces. get()
 * resolves both Providers and passes them to DomainModule.INSTANCE through providePopupUseCase.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.domain.popup.InformationViewRepository;
import com.lanvonor.domain.popup.InformationViewUseCase;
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
public final class DomainModule_ProvidePopupUseCaseFactory implements Factory<InformationViewUseCase> {
  // Resolved on every get() rather than at construction, so the repository is only obtained when a
  // use case is requested.
  private final Provider<InformationViewRepository> repositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public DomainModule_ProvidePopupUseCaseFactory(
      Provider<InformationViewRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public InformationViewUseCase get() {
    // Both Providers are consulted on each call, repository first, and the results go straight to
    // the module with no caching.
    return providePopupUseCase(repositoryProvider.get(), schedulerProvider.get());
  }

  public static DomainModule_ProvidePopupUseCaseFactory create(
      Provider<InformationViewRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new DomainModule_ProvidePopupUseCaseFactory(repositoryProvider, schedulerProvider);
  }

  public static InformationViewUseCase providePopupUseCase(
      InformationViewRepository repository, SchedulerProvider schedulerProvider) {
    // Raises NullPointerException if DomainModule returns null, so callers of this method never
    // receive null.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.providePopupUseCase(repository, schedulerProvider));
  }
}
