/*
 * Builds PromptReviewDialogViewModel instances through Dagger's Factory interface. The factory
 * stores a provider of the review-request use case, and each get() asks that provider for a use
 * case and passes it to newInstance. create() wraps a provider in a new factory, while newInstance
 * builds a view model directly from a ready use case without any provider.
 */
package jp.co.lanvonor.fincapp.ui.mypage;

import com.lanvonor.domain.review.ReviewMarkAsRequestedUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromptReviewDialogViewModel_Factory implements Factory<PromptReviewDialogViewModel> {

    private final Provider<ReviewMarkAsRequestedUseCase> reviewMarkAsRequestedUseCaseProvider;

    public PromptReviewDialogViewModel_Factory(
            Provider<ReviewMarkAsRequestedUseCase> reviewMarkAsRequestedUseCaseProvider) {
        this.reviewMarkAsRequestedUseCaseProvider = reviewMarkAsRequestedUseCaseProvider;
    }

    @Override
    public PromptReviewDialogViewModel get() {
        // The provider is queried on every call, so whether dialogs share one use case depends on
        // how that provider is scoped.
        return newInstance(reviewMarkAsRequestedUseCaseProvider.get());
    }

    public static PromptReviewDialogViewModel_Factory create(
            Provider<ReviewMarkAsRequestedUseCase> reviewMarkAsRequestedUseCaseProvider) {
        return new PromptReviewDialogViewModel_Factory(reviewMarkAsRequestedUseCaseProvider);
    }

    public static PromptReviewDialogViewModel newInstance(
            ReviewMarkAsRequestedUseCase reviewMarkAsRequestedUseCase) {
        return new PromptReviewDialogViewModel(reviewMarkAsRequestedUseCase);
    }
}
