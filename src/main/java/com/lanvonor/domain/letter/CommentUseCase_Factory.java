/*
 * Dagger factory that creates a new CommentUseCase on each get() call, resolving the
 * CommentRepository from its provider at that moment.
 */
package com.lanvonor.domain.letter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentUseCase_Factory implements Factory<CommentUseCase> {
  private final Provider<CommentRepository> commentRepositoryProvider;

  public CommentUseCase_Factory(Provider<CommentRepository> commentRepositoryProvider) {
    this.commentRepositoryProvider = commentRepositoryProvider;
  }

  @Override
  public CommentUseCase get() {
    // Delegates to newInstance so the provider path and direct construction share one place that
    // calls the constructor.
    return newInstance(commentRepositoryProvider.get());
  }

  public static CommentUseCase_Factory create(
      Provider<CommentRepository> commentRepositoryProvider) {
    return new CommentUseCase_Factory(commentRepositoryProvider);
  }

  public static CommentUseCase newInstance(CommentRepository commentRepository) {
    return new CommentUseCase(commentRepository);
  }
}
