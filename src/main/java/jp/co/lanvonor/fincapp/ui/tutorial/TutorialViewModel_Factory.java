/*
 * Creates TutorialViewModel instances from two providers held in final fields. get asks each
 * provider for a value on every call and passes both to newInstance, so each call builds a new
 * view model. create and the constructor only store the providers and resolve nothing.
 */
package jp.co.lanvonor.fincapp.ui.tutorial;

import com.lanvonor.domain.tutorial.TutorialUseCase;
import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TutorialViewModel_Factory implements Factory<TutorialViewModel> {
  private final Provider<TutorialUseCase> tutorialUseCaseProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public TutorialViewModel_Factory(Provider<TutorialUseCase> tutorialUseCaseProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.tutorialUseCaseProvider = tutorialUseCaseProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public TutorialViewModel get() {
    // Providers are read here rather than in the constructor, so their values are resolved lazily
    // on each call.
    return newInstance(tutorialUseCaseProvider.get(), schedulerProvider.get());
  }

  public static TutorialViewModel_Factory create(Provider<TutorialUseCase> tutorialUseCaseProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new TutorialViewModel_Factory(tutorialUseCaseProvider, schedulerProvider);
  }

  /**
   * Builds the view model from dependencies the caller already holds, bypassing the providers.
   */
  public static TutorialViewModel newInstance(TutorialUseCase tutorialUseCase,
      SchedulerProvider schedulerProvider) {
    return new TutorialViewModel(tutorialUseCase, schedulerProvider);
  }
}
