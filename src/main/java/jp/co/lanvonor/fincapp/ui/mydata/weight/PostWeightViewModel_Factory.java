/*
 * Supplies PostWeightViewModel instances as a Dagger Factory: create wraps a use-case provider,
 * and each get asks that provider for a use case and hands it to newInstance, which builds the
 * view model.
 */
package jp.co.lanvonor.fincapp.ui.mydata.weight;

import com.lanvonor.domain.weight.postweight.PostWeightBannerUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds PostWeightViewModel from a provider of the use case it needs.
 */
public final class PostWeightViewModel_Factory implements Factory<PostWeightViewModel> {

    /**
     * Asked once per get, so whether view models share one use case depends on how this provider
     * is scoped.
     */
    private final Provider<PostWeightBannerUseCase> useCaseProvider;

    public PostWeightViewModel_Factory(
            Provider<PostWeightBannerUseCase> useCaseProvider) {
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public PostWeightViewModel get() {
        return newInstance(useCaseProvider.get());
    }

    public static PostWeightViewModel_Factory create(
            Provider<PostWeightBannerUseCase> useCaseProvider) {
        return new PostWeightViewModel_Factory(useCaseProvider);
    }

    public static PostWeightViewModel newInstance(
            PostWeightBannerUseCase useCase) {
        return new PostWeightViewModel(useCase);
    }
}
