/*
 * Dagger Factory that builds a PairingPromptViewModel from a MeterUseCase.
 */
package jp.co.lanvonor.fincapp.ui.mydata;

import com.lanvonor.domain.yolanda.MeterUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PairingPromptViewModel_Factory implements Factory<PairingPromptViewModel> {
    private final Provider<MeterUseCase> meterUseCaseProvider;

    public PairingPromptViewModel_Factory(Provider<MeterUseCase> meterUseCaseProvider) {
        this.meterUseCaseProvider = meterUseCaseProvider;
    }

    @Override
    public PairingPromptViewModel get() {
        // Calls the provider again on each get(), so no view model is cached and each call returns
        // a new one.
        return newInstance(meterUseCaseProvider.get());
    }

    public static PairingPromptViewModel_Factory create(Provider<MeterUseCase> meterUseCaseProvider) {
        return new PairingPromptViewModel_Factory(meterUseCaseProvider);
    }

    public static PairingPromptViewModel newInstance(MeterUseCase meterUseCase) {
        return new PairingPromptViewModel(meterUseCase);
    }
}
