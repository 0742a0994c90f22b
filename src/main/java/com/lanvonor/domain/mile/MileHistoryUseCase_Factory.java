/*
 * Builds MileHistoryUseCase objects from a provider of the mile-use repository and a provider of a
 * Kotlin CoroutineScope. Both providers are kept until get. On each get call, both providers are
 * asked for a value and the results are passed to newInstance.
 */
package com.lanvonor.domain.mile;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class MileHistoryUseCase_Factory implements Factory<MileHistoryUseCase> {
  private final Provider<MileUseRepository> repositoryProvider;

  /**
   * Whatever scope this provider returns during a get call is the scope the new use case receives.
   */
  private final Provider<CoroutineScope> scopeProvider;

  public MileHistoryUseCase_Factory(Provider<MileUseRepository> repositoryProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public MileHistoryUseCase get() {
    return newInstance(repositoryProvider.get(), scopeProvider.get());
  }

  public static MileHistoryUseCase_Factory create(
      Provider<MileUseRepository> repositoryProvider, Provider<CoroutineScope> scopeProvider) {
    return new MileHistoryUseCase_Factory(repositoryProvider, scopeProvider);
  }

  public static MileHistoryUseCase newInstance(MileUseRepository repository,
      CoroutineScope scope) {
    return new MileHistoryUseCase(repository, scope);
  }
}
