/*
 * Dagger Factory that builds a PairingPopupViewModel from a MeterUseCase.
 */
package jp.co.lanvonor.fincapp.ui.mydata;

import com.lanvonor.domain.yolanda.MeterUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PairingPopupViewModel_Factory implements Factory<PairingPopupViewModel> {
    private final Provider<MeterUseCase> meterUseCaseProvider;

    public PairingPopupViewModel_Factory(Provider<MeterUseCase> meterUseCaseProvider) {
        this.meterUseCaseProvider = meterUseCaseProvider;
    }

    @Override
    public PairingPopupViewModel get() {
        // Calls the provider on each get(), so each call builds a new view model around whatever
        // MeterUseCase the provider returns.
        return newInstance(meterUseCaseProvider.get());
    }

    public static PairingPopupViewModel_Factory create(Provider<MeterUseCase> meterUseCaseProvider) {
        return new PairingPopupViewModel_Factory(meterUseCaseProvider);
    }

    /**
     * Lets callers build the view model from a MeterUseCase they already hold, without a Provider.
     */
    public static PairingPopupViewModel newInstance(MeterUseCase meterUseCase) {
        return new PairingPopupViewModel(meterUseCase);
    }
}
