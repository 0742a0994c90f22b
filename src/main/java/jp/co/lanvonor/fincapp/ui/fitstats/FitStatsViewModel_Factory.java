/*
 * Builds FitStatsViewModel for injection. create wraps the use-case provider. Every get() asks
 * that provider again and passes the result to newInstance, which is the plain constructor call.
 * Nothing is cached here.
 */
package jp.co.lanvonor.fincapp.ui.fitstats;

import com.lanvonor.domain.fitStats.FitStatsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() takes the FitStatsUseCase from the provider and builds a new view
 * model.
 */
public final class FitStatsViewModel_Factory implements Factory<FitStatsViewModel> {
    private final Provider<FitStatsUseCase> useCaseProvider;

    public FitStatsViewModel_Factory(Provider<FitStatsUseCase> useCaseProvider) {
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public FitStatsViewModel get() {
        return newInstance(useCaseProvider.get());
    }

    public static FitStatsViewModel_Factory create(Provider<FitStatsUseCase> useCaseProvider) {
        return new FitStatsViewModel_Factory(useCaseProvider);
    }

    /**
     * Can also be called directly, with no provider involved.
     */
    public static FitStatsViewModel newInstance(FitStatsUseCase useCase) {
        return new FitStatsViewModel(useCase);
    }
}
