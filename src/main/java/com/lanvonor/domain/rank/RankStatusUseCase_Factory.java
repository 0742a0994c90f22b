/*
 * Dagger factory for RankStatusUseCase, which has a single RankStatusRepository dependency. This
 * class keeps no instance of its own. Each get() resolves the repository through its Provider and
 * builds a new use case with newInstance, which callers can also use directly with an existing
 * repository.
 */
package com.lanvonor.domain.rank;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RankStatusUseCase_Factory implements Factory<RankStatusUseCase> {
  private final Provider<RankStatusRepository> repositoryProvider;

  public RankStatusUseCase_Factory(Provider<RankStatusRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RankStatusUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static RankStatusUseCase_Factory create(
      Provider<RankStatusRepository> repositoryProvider) {
    return new RankStatusUseCase_Factory(repositoryProvider);
  }

  public static RankStatusUseCase newInstance(RankStatusRepository repository) {
    return new RankStatusUseCase(repository);
  }
}
