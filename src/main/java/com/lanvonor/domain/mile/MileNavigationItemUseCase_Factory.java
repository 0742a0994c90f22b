/*
 * Builds MileNavigationItemUseCase objects for Dagger from a navigation-item repository provider
 * and a CoroutineScope provider. create and the constructor only store the providers. Values are
 * fetched from them in get, repository first and then scope, and handed to newInstance.
 */
package com.lanvonor.domain.mile;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class MileNavigationItemUseCase_Factory implements Factory<MileNavigationItemUseCase> {
  private final Provider<MileNavigationItemRepository> repositoryProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public MileNavigationItemUseCase_Factory(Provider<MileNavigationItemRepository> repositoryProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public MileNavigationItemUseCase get() {
    return newInstance(repositoryProvider.get(), scopeProvider.get());
  }

  public static MileNavigationItemUseCase_Factory create(
      Provider<MileNavigationItemRepository> repositoryProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new MileNavigationItemUseCase_Factory(repositoryProvider, scopeProvider);
  }

  /**
   * Takes arguments that are already resolved, so callers holding the repository and scope
   * directly can skip the providers.
   */
  public static MileNavigationItemUseCase newInstance(MileNavigationItemRepository repository,
      CoroutineScope scope) {
    return new MileNavigationItemUseCase(repository, scope);
  }
}
