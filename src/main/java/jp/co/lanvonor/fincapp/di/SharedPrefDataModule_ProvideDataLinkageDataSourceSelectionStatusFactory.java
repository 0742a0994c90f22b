/*
 * Builds a DataLinkageDataSourceSelectionStatus from an Android Context by calling the static
 * SharedPrefDataModule method, with no module instance involved. create stores the Context
 * provider, get resolves it and delegates, and the static provide method requires a non-null
 * result.
 */
package jp.co.lanvonor.fincapp.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.lanvonor.fincapp.domain.model.datalinkage.DataLinkageDataSourceSelectionStatus;

public final class SharedPrefDataModule_ProvideDataLinkageDataSourceSelectionStatusFactory implements Factory<DataLinkageDataSourceSelectionStatus> {
    private final Provider<Context> contextProvider;

    public SharedPrefDataModule_ProvideDataLinkageDataSourceSelectionStatusFactory(
            Provider<Context> contextProvider
    ) {
        this.contextProvider = contextProvider;
    }

    @Override
    public DataLinkageDataSourceSelectionStatus get() {
        // The Context is obtained on each call; nothing from a previous get is kept.
        return provideDataLinkageDataSourceSelectionStatus(
                contextProvider.get()
        );
    }

    public static SharedPrefDataModule_ProvideDataLinkageDataSourceSelectionStatusFactory create(
            Provider<Context> contextProvider
    ) {
        return new SharedPrefDataModule_ProvideDataLinkageDataSourceSelectionStatusFactory(
                contextProvider
        );
    }

    public static DataLinkageDataSourceSelectionStatus provideDataLinkageDataSourceSelectionStatus(
            Context context
    ) {
        // NullPointerException is thrown here if the module returns null, so injected code never
        // receives a null status object.
        return Preconditions.checkNotNullFromProvides(
                SharedPrefDataModule.provideDataLinkageDataSourceSelectionStatus(context)
        );
    }
}
