/*
 * Builds LetterViewModel instances for Dagger from three providers: the Application, a
 * LetterUseCase and a ReactionsUseCase. create stores the providers in a factory. get resolves
 * each provider and passes the results to newInstance, which alone calls the constructor, so
 * direct callers and the provider path build the view model the same way.
 */
package jp.co.lanvonor.fincapp.ui.letter;

import android.app.Application;

import com.lanvonor.domain.letter.LetterUseCase;
import com.lanvonor.domain.letter.ReactionsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LetterViewModel_Factory implements Factory<LetterViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<LetterUseCase> letterUseCaseProvider;

  private final Provider<ReactionsUseCase> reactionsUseCaseProvider;

  public LetterViewModel_Factory(Provider<Application> applicationProvider,
      Provider<LetterUseCase> letterUseCaseProvider,
      Provider<ReactionsUseCase> reactionsUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.letterUseCaseProvider = letterUseCaseProvider;
    this.reactionsUseCaseProvider = reactionsUseCaseProvider;
  }

  @Override
  public LetterViewModel get() {
    // Java evaluates the arguments left to right: application, then letter use case, then
    // reactions use case. A provider that throws stops the calls after it, and no view model is
    // made.
    return newInstance(applicationProvider.get(), letterUseCaseProvider.get(), reactionsUseCaseProvider.get());
  }

  public static LetterViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<LetterUseCase> letterUseCaseProvider,
      Provider<ReactionsUseCase> reactionsUseCaseProvider) {
    return new LetterViewModel_Factory(applicationProvider, letterUseCaseProvider, reactionsUseCaseProvider);
  }

  public static LetterViewModel newInstance(Application application, LetterUseCase letterUseCase,
      ReactionsUseCase reactionsUseCase) {
    return new LetterViewModel(application, letterUseCase, reactionsUseCase);
  }
}
