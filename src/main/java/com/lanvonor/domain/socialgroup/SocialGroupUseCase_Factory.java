/*
 * Dagger factory for SocialGroupUseCase, which takes a SocialGroupRepository and a kotlinx
 * CoroutineScope rather than a SchedulerProvider. Each get() resolves both Providers and builds a
 * new use case through newInstance. The scope comes from its provider, so the scope's lifetime is
 * decided outside this class.
 */
package com.lanvonor.domain.socialgroup;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class SocialGroupUseCase_Factory implements Factory<SocialGroupUseCase> {
  private final Provider<SocialGroupRepository> repositoryProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public SocialGroupUseCase_Factory(Provider<SocialGroupRepository> repositoryProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public SocialGroupUseCase get() {
    return newInstance(repositoryProvider.get(), scopeProvider.get());
  }

  public static SocialGroupUseCase_Factory create(
      Provider<SocialGroupRepository> repositoryProvider, Provider<CoroutineScope> scopeProvider) {
    return new SocialGroupUseCase_Factory(repositoryProvider, scopeProvider);
  }

  public static SocialGroupUseCase newInstance(SocialGroupRepository repository,
      CoroutineScope scope) {
    return new SocialGroupUseCase(repository, scope);
  }
}
