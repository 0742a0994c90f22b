/*
 * Builds AdviceNotificationContentViewModel instances for dependency injection. get() pulls a
 * ReviewTypeUseCase from the stored provider and hands it to newInstance, and create wraps a
 * provider into a factory.
 */
package jp.co.lanvonor.fincapp.ui.mypage.meal.advice;

import com.lanvonor.domain.review.ReviewTypeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdviceNotificationContentViewModel_Factory implements Factory<AdviceNotificationContentViewModel> {
  private final Provider<ReviewTypeUseCase> reviewTypeUseCaseProvider;

  public AdviceNotificationContentViewModel_Factory(
      Provider<ReviewTypeUseCase> reviewTypeUseCaseProvider) {
    this.reviewTypeUseCaseProvider = reviewTypeUseCaseProvider;
  }

  @Override
  public AdviceNotificationContentViewModel get() {
    // The provider is asked for a value on every call, so each view model gets whatever instance
    // the provider's binding yields at that moment.
    return newInstance(reviewTypeUseCaseProvider.get());
  }

  public static AdviceNotificationContentViewModel_Factory create(
      Provider<ReviewTypeUseCase> reviewTypeUseCaseProvider) {
    return new AdviceNotificationContentViewModel_Factory(reviewTypeUseCaseProvider);
  }

  public static AdviceNotificationContentViewModel newInstance(
      ReviewTypeUseCase reviewTypeUseCase) {
    return new AdviceNotificationContentViewModel(reviewTypeUseCase);
  }
}
