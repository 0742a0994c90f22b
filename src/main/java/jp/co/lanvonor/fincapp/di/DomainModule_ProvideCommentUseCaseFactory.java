/*
 * Supplies a CommentUseCase whose only input is a CommentRepository, the type the comment
 * repository factory produces. get() resolves that provider, and the static method hands the
 * result to DomainModule.INSTANCE, raising a NullPointerException on a null return. Unlike the
 * chat and coupon use cases here, this one is given no SchedulerProvider.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.domain.letter.CommentRepository;
import com.lanvonor.domain.letter.CommentUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideCommentUseCaseFactory implements Factory<CommentUseCase> {
  private final Provider<CommentRepository> commentRepositoryProvider;

  public DomainModule_ProvideCommentUseCaseFactory(
      Provider<CommentRepository> commentRepositoryProvider) {
    this.commentRepositoryProvider = commentRepositoryProvider;
  }

  @Override
  public CommentUseCase get() {
    return provideCommentUseCase(commentRepositoryProvider.get());
  }

  public static DomainModule_ProvideCommentUseCaseFactory create(
      Provider<CommentRepository> commentRepositoryProvider) {
    return new DomainModule_ProvideCommentUseCaseFactory(commentRepositoryProvider);
  }

  public static CommentUseCase provideCommentUseCase(CommentRepository commentRepository) {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideCommentUseCase(commentRepository));
  }
}
