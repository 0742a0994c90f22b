/*
 * Dagger factory that builds a PostWeightBannerUseCase from providers for a
 * PostWeightBannerRepository and a CoroutineScope. get reads both providers on each call and
 * passes the repository, then the scope, to newInstance, which constructs a new use case.
 */
package com.lanvonor.domain.weight.postweight;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class PostWeightBannerUseCase_Factory implements Factory<PostWeightBannerUseCase> {
  private final Provider<PostWeightBannerRepository> repositoryProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public PostWeightBannerUseCase_Factory(Provider<PostWeightBannerRepository> repositoryProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public PostWeightBannerUseCase get() {
    return newInstance(repositoryProvider.get(), scopeProvider.get());
  }

  public static PostWeightBannerUseCase_Factory create(
      Provider<PostWeightBannerRepository> repositoryProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new PostWeightBannerUseCase_Factory(repositoryProvider, scopeProvider);
  }

  /**
   * Builds the use case directly from a repository and a scope, without going through providers.
   */
  public static PostWeightBannerUseCase newInstance(PostWeightBannerRepository repository,
      CoroutineScope scope) {
    return new PostWeightBannerUseCase(repository, scope);
  }
}
