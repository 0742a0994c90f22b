/*
 * Builds MileTopUseCase objects from two providers: the mile-use repository and the rank status
 * repository from the rank package. Each get call reads both providers in that order and passes
 * the results to newInstance, which only calls the use case constructor.
 */
package com.lanvonor.domain.mile;

import com.lanvonor.domain.rank.RankStatusRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MileTopUseCase_Factory implements Factory<MileTopUseCase> {
  private final Provider<MileUseRepository> repositoryProvider;

  /**
   * Supplies the second constructor argument, the rank status repository, on every get call.
   */
  private final Provider<RankStatusRepository> rankStatusRepositoryProvider;

  public MileTopUseCase_Factory(Provider<MileUseRepository> repositoryProvider,
      Provider<RankStatusRepository> rankStatusRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.rankStatusRepositoryProvider = rankStatusRepositoryProvider;
  }

  @Override
  public MileTopUseCase get() {
    return newInstance(repositoryProvider.get(), rankStatusRepositoryProvider.get());
  }

  public static MileTopUseCase_Factory create(
      Provider<MileUseRepository> repositoryProvider,
      Provider<RankStatusRepository> rankStatusRepositoryProvider) {
    return new MileTopUseCase_Factory(repositoryProvider, rankStatusRepositoryProvider);
  }

  public static MileTopUseCase newInstance(MileUseRepository repository,
      RankStatusRepository rankStatusRepository) {
    return new MileTopUseCase(repository, rankStatusRepository);
  }
}
