/*
 * Supplies a StepDeviceSensorRemoteDataStore to Dagger by pulling four dependencies from their
 * providers and passing them to NetworkDataModule.INSTANCE. The static create method builds the
 * factory from the providers. get resolves each provider and hands the values to the static
 * provide method, which rejects a null result. Nothing is cached here, so every get call asks the
 * module for a new store.
 */
package jp.co.lanvonor.fincapp.di;

import android.content.Context;

import com.lanvonor.data.devicesensor.StepDeviceSensorRemoteDataStore;
import com.lanvonor.data.service.FincDietCoachApiService;
import com.lanvonor.data.service.FincFrontApiService;
import com.lanvonor.data.service.FincLifelogApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkDataModule_ProvideStepDeviceSensorRemoteDataStoreFactory implements Factory<StepDeviceSensorRemoteDataStore> {
    private final Provider<FincFrontApiService> fincFrontApiServiceProvider;

    /**
     * Holds the FincDietCoachApiService provider under this name; its value becomes the second
     * argument to the module method.
     */
    private final Provider<FincDietCoachApiService> amiFincApiServiceProvider;

    private final Provider<FincLifelogApiService> fincLifelogApiServiceProvider;

    private final Provider<Context> contextProvider;

    public NetworkDataModule_ProvideStepDeviceSensorRemoteDataStoreFactory(
            Provider<FincFrontApiService> fincFrontApiServiceProvider,
            Provider<FincDietCoachApiService> amiFincApiServiceProvider,
            Provider<FincLifelogApiService> fincLifelogApiServiceProvider,
            Provider<Context> contextProvider
    ) {
        this.fincFrontApiServiceProvider = fincFrontApiServiceProvider;
        this.amiFincApiServiceProvider = amiFincApiServiceProvider;
        this.fincLifelogApiServiceProvider = fincLifelogApiServiceProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public StepDeviceSensorRemoteDataStore get() {
        // Providers are resolved in argument order: front service, diet coach service, lifelog
        // service, then context. Any reuse of those instances comes from the providers, not from
        // this factory.
        return provideStepDeviceSensorRemoteDataStore(
                fincFrontApiServiceProvider.get(),
                amiFincApiServiceProvider.get(),
                fincLifelogApiServiceProvider.get(),
                contextProvider.get()
        );
    }

    public static NetworkDataModule_ProvideStepDeviceSensorRemoteDataStoreFactory create(
            Provider<FincFrontApiService> fincFrontApiServiceProvider,
            Provider<FincDietCoachApiService> amiFincApiServiceProvider,
            Provider<FincLifelogApiService> fincLifelogApiServiceProvider,
            Provider<Context> contextProvider
    ) {
        return new NetworkDataModule_ProvideStepDeviceSensorRemoteDataStoreFactory(
                fincFrontApiServiceProvider,
                amiFincApiServiceProvider,
                fincLifelogApiServiceProvider,
                contextProvider
        );
    }

    public static StepDeviceSensorRemoteDataStore provideStepDeviceSensorRemoteDataStore(
            FincFrontApiService fincFrontApiService,
            FincDietCoachApiService amiFincApiService,
            FincLifelogApiService fincLifelogApiService,
            Context context
    ) {
        // checkNotNullFromProvides throws NullPointerException when the module returns null, so a
        // normal return always carries a non-null store.
        return Preconditions.checkNotNullFromProvides(NetworkDataModule.INSTANCE.provideStepDeviceSensorRemoteDataStore(fincFrontApiService, amiFincApiService, fincLifelogApiService, context));
    }
}
