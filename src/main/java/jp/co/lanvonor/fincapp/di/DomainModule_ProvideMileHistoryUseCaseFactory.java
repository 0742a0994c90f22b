/*
 * Supplies a MileHistoryUseCase from a MileUseRepository. The repository is taken from
 * repositoryProvider when get runs and goes through the static helper to
 * DomainModule.INSTANCE.provideMileHistoryUseCase, which must return non-null.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.domain.mile.MileHistoryUseCase;
import com.lanvonor.domain.mile.MileUseRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideMileHistoryUseCaseFactory implements Factory<MileHistoryUseCase> {
  private final Provider<MileUseRepository> repositoryProvider;

  public DomainModule_ProvideMileHistoryUseCaseFactory(
      Provider<MileUseRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MileHistoryUseCase get() {
    // Resolved per call, and nothing is cached.
    return provideMileHistoryUseCase(repositoryProvider.get());
  }

  public static DomainModule_ProvideMileHistoryUseCaseFactory create(
      Provider<MileUseRepository> repositoryProvider) {
    return new DomainModule_ProvideMileHistoryUseCaseFactory(repositoryProvider);
  }

  public static MileHistoryUseCase provideMileHistoryUseCase(MileUseRepository repository) {
    // A null from the module method is turned into a NullPointerException rather than injected.
    return Preconditions.checkNotNullFromProvides(
        DomainModule.INSTANCE.provideMileHistoryUseCase(repository));
  }
}
