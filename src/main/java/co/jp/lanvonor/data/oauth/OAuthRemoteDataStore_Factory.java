/*
 * Dagger factory that builds an OAuthRemoteDataStore from two API service providers. On every get
 * call it asks each provider for its service and hands both to newInstance.
 */
package co.jp.lanvonor.data.oauth;

import com.lanvonor.data.service.FincAccountManagerApiService;
import com.lanvonor.data.service.FincDietCoachApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OAuthRemoteDataStore_Factory implements Factory<OAuthRemoteDataStore> {
    private final Provider<FincAccountManagerApiService> fincAccountManagerApiServiceProvider;
    private final Provider<FincDietCoachApiService> fincDietCoachApiServiceProvider;

    /**
     * Order matters here: the diet coach provider comes first and the account manager provider
     * second, which matches the OAuthRemoteDataStore constructor.
     */
    public OAuthRemoteDataStore_Factory(Provider<FincDietCoachApiService> provider, Provider<FincAccountManagerApiService> provider2) {
        this.fincDietCoachApiServiceProvider = provider;
        this.fincAccountManagerApiServiceProvider = provider2;
    }

    public OAuthRemoteDataStore get() {
        // Each call builds a new OAuthRemoteDataStore, because this factory caches no instance.
        return newInstance(this.fincDietCoachApiServiceProvider.get(), this.fincAccountManagerApiServiceProvider.get());
    }

    /**
     * Only wraps the two providers; neither is queried until get runs.
     */
    public static OAuthRemoteDataStore_Factory create(Provider<FincDietCoachApiService> provider, Provider<FincAccountManagerApiService> provider2) {
        return new OAuthRemoteDataStore_Factory(provider, provider2);
    }

    public static OAuthRemoteDataStore newInstance(FincDietCoachApiService fincDietCoachApiService, FincAccountManagerApiService fincAccountManagerApiService) {
        return new OAuthRemoteDataStore(fincDietCoachApiService, fincAccountManagerApiService);
    }
}
