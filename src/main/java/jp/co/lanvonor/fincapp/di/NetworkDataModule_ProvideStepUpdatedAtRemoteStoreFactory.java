/*
 * Wraps NetworkDataModule.INSTANCE.provideStepUpdatedAtRemoteStore as a Dagger Factory for
 * StepUpdatedRemoteDateStore and needs only a FincLifelogApiService. get resolves that provider
 * and forwards it to the static method. Callers that already hold a service can use the static
 * method directly.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.service.FincLifelogApiService;
import com.lanvonor.data.step.StepUpdatedRemoteDateStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkDataModule_ProvideStepUpdatedAtRemoteStoreFactory implements Factory<StepUpdatedRemoteDateStore> {
    private final Provider<FincLifelogApiService> fincLifelogApiServiceProvider;

    public NetworkDataModule_ProvideStepUpdatedAtRemoteStoreFactory(
            Provider<FincLifelogApiService> fincLifelogApiServiceProvider
    ) {
        this.fincLifelogApiServiceProvider = fincLifelogApiServiceProvider;
    }

    @Override
    public StepUpdatedRemoteDateStore get() {
        // Each call reads the provider again and asks the module again; this factory memoizes
        // nothing.
        return provideStepUpdatedAtRemoteStore(
                fincLifelogApiServiceProvider.get()
        );
    }

    public static NetworkDataModule_ProvideStepUpdatedAtRemoteStoreFactory create(Provider<FincLifelogApiService> fincLifelogApiServiceProvider) {
        return new NetworkDataModule_ProvideStepUpdatedAtRemoteStoreFactory(fincLifelogApiServiceProvider);
    }

    public static StepUpdatedRemoteDateStore provideStepUpdatedAtRemoteStore(FincLifelogApiService fincLifelogApiService) {
        // A null from the module becomes a NullPointerException here, so null never passes
        // downstream as a dependency.
        return Preconditions.checkNotNullFromProvides(NetworkDataModule.INSTANCE.provideStepUpdatedAtRemoteStore(fincLifelogApiService));
    }
}
