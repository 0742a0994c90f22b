/*
 * Dagger factory that creates a fresh GachaTopUseCase on every get() call, taking the
 * GachaRepository from its provider at that moment.
 */
package com.lanvonor.domain.gacha;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GachaTopUseCase_Factory implements Factory<GachaTopUseCase> {
  private final Provider<GachaRepository> repositoryProvider;

  public GachaTopUseCase_Factory(Provider<GachaRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GachaTopUseCase get() {
    // The provider is not touched until a use case is first requested, so a repository that is
    // costly to build is created lazily.
    return newInstance(repositoryProvider.get());
  }

  public static GachaTopUseCase_Factory create(Provider<GachaRepository> repositoryProvider) {
    return new GachaTopUseCase_Factory(repositoryProvider);
  }

  public static GachaTopUseCase newInstance(GachaRepository repository) {
    return new GachaTopUseCase(repository);
  }
}
