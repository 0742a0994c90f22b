/*
 * Dagger factory that returns a new LetterUseCase on each get() call, resolving the
 * LetterRepository provider only at that time.
 */
package com.lanvonor.domain.letter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LetterUseCase_Factory implements Factory<LetterUseCase> {
  private final Provider<LetterRepository> letterRepositoryProvider;

  public LetterUseCase_Factory(Provider<LetterRepository> letterRepositoryProvider) {
    this.letterRepositoryProvider = letterRepositoryProvider;
  }

  @Override
  public LetterUseCase get() {
    // Every call builds a separate use case; sharing of the repository depends on the provider's
    // scope.
    return newInstance(letterRepositoryProvider.get());
  }

  public static LetterUseCase_Factory create(Provider<LetterRepository> letterRepositoryProvider) {
    return new LetterUseCase_Factory(letterRepositoryProvider);
  }

  public static LetterUseCase newInstance(LetterRepository letterRepository) {
    return new LetterUseCase(letterRepository);
  }
}
