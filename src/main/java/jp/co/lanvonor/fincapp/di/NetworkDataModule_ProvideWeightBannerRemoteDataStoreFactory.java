/*
 * Produces a WeightBannerRemoteDataStore for Dagger from a WeightApiService and leaves
 * construction to NetworkDataModule.INSTANCE. get resolves the single provider and routes through
 * the static provide method. Callers that already have a service can also call that method
 * directly.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.weight.WeightApiService;
import com.lanvonor.data.weight.WeightBannerRemoteDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkDataModule_ProvideWeightBannerRemoteDataStoreFactory implements Factory<WeightBannerRemoteDataStore> {
    private final Provider<WeightApiService> weightApiServiceProvider;

    public NetworkDataModule_ProvideWeightBannerRemoteDataStoreFactory(
            Provider<WeightApiService> weightApiServiceProvider
    ) {
        this.weightApiServiceProvider = weightApiServiceProvider;
    }

    @Override
    public WeightBannerRemoteDataStore get() {
        // The module is invoked again on every get; this factory keeps no reference to earlier
        // results.
        return provideWeightBannerRemoteDataStore(
                weightApiServiceProvider.get()
        );
    }

    public static NetworkDataModule_ProvideWeightBannerRemoteDataStoreFactory create(
            Provider<WeightApiService> weightApiServiceProvider
    ) {
        return new NetworkDataModule_ProvideWeightBannerRemoteDataStoreFactory(weightApiServiceProvider);
    }

    public static WeightBannerRemoteDataStore provideWeightBannerRemoteDataStore(
            WeightApiService weightApiService
    ) {
        // Null results from the module are turned into NullPointerException before they reach the
        // caller.
        return Preconditions.checkNotNullFromProvides(
                NetworkDataModule.INSTANCE.provideWeightBannerRemoteDataStore(weightApiService)
        );
    }
}
