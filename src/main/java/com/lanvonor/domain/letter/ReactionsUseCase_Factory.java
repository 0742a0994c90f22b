/*
 * Dagger factory for ReactionsUseCase, holding providers for a SchedulerProvider and a
 * ReactionRepository. The constructor only stores them; get() resolves both and hands them to
 * newInstance, so each call returns a new use case. The static create wraps the two providers in a
 * factory.
 */
package com.lanvonor.domain.letter;

import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReactionsUseCase_Factory implements Factory<ReactionsUseCase> {
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<ReactionRepository> reactionRepositoryProvider;

  public ReactionsUseCase_Factory(Provider<SchedulerProvider> schedulerProvider,
      Provider<ReactionRepository> reactionRepositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.reactionRepositoryProvider = reactionRepositoryProvider;
  }

  @Override
  public ReactionsUseCase get() {
    // The scheduler provider is passed first and the reaction repository second, matching the
    // constructor, which newInstance calls directly.
    return newInstance(schedulerProvider.get(), reactionRepositoryProvider.get());
  }

  public static ReactionsUseCase_Factory create(Provider<SchedulerProvider> schedulerProvider,
      Provider<ReactionRepository> reactionRepositoryProvider) {
    return new ReactionsUseCase_Factory(schedulerProvider, reactionRepositoryProvider);
  }

  public static ReactionsUseCase newInstance(SchedulerProvider schedulerProvider,
      ReactionRepository reactionRepository) {
    return new ReactionsUseCase(schedulerProvider, reactionRepository);
  }
}
