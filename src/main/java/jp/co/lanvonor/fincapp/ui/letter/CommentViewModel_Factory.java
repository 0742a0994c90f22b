/*
 * Builds CommentViewModel instances for Dagger from one provider for CommentUseCase and one for
 * ReactionsUseCase. create wraps the two providers in a factory. get pulls one instance from each
 * provider and hands both to newInstance, and newInstance is the one place the constructor is
 * called. Callers that already hold the use cases can call newInstance directly and skip the
 * providers.
 */
package jp.co.lanvonor.fincapp.ui.letter;

import com.lanvonor.domain.letter.CommentUseCase;
import com.lanvonor.domain.letter.ReactionsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommentViewModel_Factory implements Factory<CommentViewModel> {
  private final Provider<CommentUseCase> commentUseCaseProvider;

  private final Provider<ReactionsUseCase> reactionsUseCaseProvider;

  public CommentViewModel_Factory(Provider<CommentUseCase> commentUseCaseProvider,
      Provider<ReactionsUseCase> reactionsUseCaseProvider) {
    this.commentUseCaseProvider = commentUseCaseProvider;
    this.reactionsUseCaseProvider = reactionsUseCaseProvider;
  }

  @Override
  public CommentViewModel get() {
    // A new view model is built on every call. Whether the use cases are shared between view
    // models depends on the providers passed in.
    return newInstance(commentUseCaseProvider.get(), reactionsUseCaseProvider.get());
  }

  public static CommentViewModel_Factory create(Provider<CommentUseCase> commentUseCaseProvider,
      Provider<ReactionsUseCase> reactionsUseCaseProvider) {
    return new CommentViewModel_Factory(commentUseCaseProvider, reactionsUseCaseProvider);
  }

  public static CommentViewModel newInstance(CommentUseCase commentUseCase,
      ReactionsUseCase reactionsUseCase) {
    return new CommentViewModel(commentUseCase, reactionsUseCase);
  }
}
