/*
 * Adapts NetworkDataModule.INSTANCE.provideUserProfileRemoteDataStore to Dagger's Factory contract
 * and builds a UserProfileRemoteDataStore from a FincDietCoachApiService. create wraps the
 * provider, get resolves it on demand, and the static method does the null-checked delegation.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.service.FincDietCoachApiService;
import com.lanvonor.data.user.UserProfileRemoteDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkDataModule_ProvideUserProfileRemoteDataStoreFactory implements Factory<UserProfileRemoteDataStore> {
    private final Provider<FincDietCoachApiService> fincDietCoachApiServiceProvider;

    public NetworkDataModule_ProvideUserProfileRemoteDataStoreFactory(Provider<FincDietCoachApiService> fincDietCoachApiServiceProvider) {
        this.fincDietCoachApiServiceProvider = fincDietCoachApiServiceProvider;
    }

    @Override
    public UserProfileRemoteDataStore get() {
        // The service is fetched at call time rather than in the constructor, so building the
        // factory performs no dependency lookup.
        return provideUserProfileRemoteDataStore(fincDietCoachApiServiceProvider.get());
    }

    public static NetworkDataModule_ProvideUserProfileRemoteDataStoreFactory create(Provider<FincDietCoachApiService> fincDietCoachApiServiceProvider) {
        return new NetworkDataModule_ProvideUserProfileRemoteDataStoreFactory(fincDietCoachApiServiceProvider);
    }

    public static UserProfileRemoteDataStore provideUserProfileRemoteDataStore(FincDietCoachApiService fincDietCoachApiService) {
        // Fails fast with NullPointerException when the module yields null instead of a store.
        return Preconditions.checkNotNullFromProvides(NetworkDataModule.INSTANCE.provideUserProfileRemoteDataStore(fincDietCoachApiService));
    }
}
