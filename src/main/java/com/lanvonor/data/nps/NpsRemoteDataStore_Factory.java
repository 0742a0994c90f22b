/*
 * Dagger factory that builds NpsRemoteDataStore objects from a provider of the API service. get()
 * resolves the provider and passes the service to newInstance, which calls the constructor.
 */
package com.lanvonor.data.nps;

import com.lanvonor.data.service.FincDietCoachApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NpsRemoteDataStore_Factory implements Factory<NpsRemoteDataStore> {
    private final Provider<FincDietCoachApiService> fincDietCoachApiServiceProvider;

    public NpsRemoteDataStore_Factory(Provider<FincDietCoachApiService> fincDietCoachApiServiceProvider) {
        this.fincDietCoachApiServiceProvider = fincDietCoachApiServiceProvider;
    }

    @Override
    public NpsRemoteDataStore get() {
        // The provider is asked on every call and a new store is constructed each time; nothing is
        // cached.
        return newInstance(fincDietCoachApiServiceProvider.get());
    }

    public static NpsRemoteDataStore_Factory create(
            Provider<FincDietCoachApiService> fincDietCoachApiServiceProvider) {
        return new NpsRemoteDataStore_Factory(fincDietCoachApiServiceProvider);
    }

    /**
     * Static path for callers that already hold a service and don't need the provider.
     */
    public static NpsRemoteDataStore newInstance(FincDietCoachApiService fincDietCoachApiService) {
        return new NpsRemoteDataStore(fincDietCoachApiService);
    }
}
