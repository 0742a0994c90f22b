/*
 * Builds a MileTopUseCase from two dependencies, a MileUseRepository and a RankStatusRepository.
 * get() pulls each from its own provider and hands both to
 * DomainModule.INSTANCE.provideMileTopUseCase in that order, then rejects a null result.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.domain.mile.MileTopUseCase;
import com.lanvonor.domain.mile.MileUseRepository;
import com.lanvonor.domain.rank.RankStatusRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DomainModule_ProvideMileTopUseCaseFactory implements Factory<MileTopUseCase> {
  private final Provider<MileUseRepository> repositoryProvider;

  // Second dependency: its get() runs after repositoryProvider.get(), because Java evaluates
  // method arguments left to right.
  private final Provider<RankStatusRepository> rankStatusRepositoryProvider;

  public DomainModule_ProvideMileTopUseCaseFactory(
      Provider<MileUseRepository> repositoryProvider,
      Provider<RankStatusRepository> rankStatusRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.rankStatusRepositoryProvider = rankStatusRepositoryProvider;
  }

  @Override
  public MileTopUseCase get() {
    return provideMileTopUseCase(repositoryProvider.get(), rankStatusRepositoryProvider.get());
  }

  // Same as calling the constructor; the two providers must be given in repository, then
  // rank-status, order.
  public static DomainModule_ProvideMileTopUseCaseFactory create(
      Provider<MileUseRepository> repositoryProvider,
      Provider<RankStatusRepository> rankStatusRepositoryProvider) {
    return new DomainModule_ProvideMileTopUseCaseFactory(repositoryProvider, rankStatusRepositoryProvider);
  }

  // Entry point for callers that already hold both repositories and need no Provider; a null from
  // DomainModule becomes a NullPointerException here instead of reaching callers.
  public static MileTopUseCase provideMileTopUseCase(MileUseRepository repository,
      RankStatusRepository rankStatusRepository) {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideMileTopUseCase(repository, rankStatusRepository));
  }
}
