/*
 * Dagger factory that builds a LifelogHistoryUseCase from a history repository and a coroutine
 * scope. The constructor only stores the two providers. Both are asked for values at each get(),
 * which passes them in order to newInstance, so every call yields a fresh use case.
 */
package com.lanvonor.domain.lifelog;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LifelogHistoryUseCase_Factory implements Factory<LifelogHistoryUseCase> {
  private final Provider<LifelogHistoryRepository> lifelogHistoryRepositoryProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public LifelogHistoryUseCase_Factory(
      Provider<LifelogHistoryRepository> lifelogHistoryRepositoryProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.lifelogHistoryRepositoryProvider = lifelogHistoryRepositoryProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public LifelogHistoryUseCase get() {
    // Calls the repository provider before the scope provider, which matches the argument order of
    // the use-case constructor.
    return newInstance(lifelogHistoryRepositoryProvider.get(), scopeProvider.get());
  }

  public static LifelogHistoryUseCase_Factory create(
      Provider<LifelogHistoryRepository> lifelogHistoryRepositoryProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new LifelogHistoryUseCase_Factory(lifelogHistoryRepositoryProvider, scopeProvider);
  }

  public static LifelogHistoryUseCase newInstance(LifelogHistoryRepository lifelogHistoryRepository,
      CoroutineScope scope) {
    return new LifelogHistoryUseCase(lifelogHistoryRepository, scope);
  }
}
