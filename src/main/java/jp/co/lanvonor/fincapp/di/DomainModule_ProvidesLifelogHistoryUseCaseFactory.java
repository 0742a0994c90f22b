/*
 * Builds a LifelogHistoryUseCase from a LifelogHistoryRepository and a SchedulerProvider. Both are
 * kept as providers and resolved, repository first, when get() runs. The static method then passes
 * them to DomainModule.INSTANCE and turns a null result into a NullPointerException.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.domain.lifelog.LifelogHistoryRepository;
import com.lanvonor.domain.lifelog.LifelogHistoryUseCase;
import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvidesLifelogHistoryUseCaseFactory implements Factory<LifelogHistoryUseCase> {
  /**
   * Held unresolved so the history repository is created only when a use case is requested.
   */
  private final Provider<LifelogHistoryRepository> lifelogHistoryRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public DomainModule_ProvidesLifelogHistoryUseCaseFactory(
      Provider<LifelogHistoryRepository> lifelogHistoryRepositoryProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    this.lifelogHistoryRepositoryProvider = lifelogHistoryRepositoryProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public LifelogHistoryUseCase get() {
    // Each call repeats both lookups and the module call; nothing is cached here.
    return providesLifelogHistoryUseCase(lifelogHistoryRepositoryProvider.get(), schedulerProviderProvider.get());
  }

  public static DomainModule_ProvidesLifelogHistoryUseCaseFactory create(
      Provider<LifelogHistoryRepository> lifelogHistoryRepositoryProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    return new DomainModule_ProvidesLifelogHistoryUseCaseFactory(lifelogHistoryRepositoryProvider, schedulerProviderProvider);
  }

  public static LifelogHistoryUseCase providesLifelogHistoryUseCase(
      LifelogHistoryRepository lifelogHistoryRepository, SchedulerProvider schedulerProvider) {
    // Callers with ready instances can use this directly and skip the providers, with the same
    // null check applied.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.providesLifelogHistoryUseCase(lifelogHistoryRepository, schedulerProvider));
  }
}
