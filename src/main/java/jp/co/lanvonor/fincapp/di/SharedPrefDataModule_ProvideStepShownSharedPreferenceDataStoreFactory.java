/*
 * Hands out an AppVersionSharedPreferenceDataStore through a method named
 * provideStepShownSharedPreferenceDataStore, with names used as they stand. A Context from the
 * stored provider goes into SharedPrefDataModule, and the static provide method checks that the
 * result is not null.
 */
package jp.co.lanvonor.fincapp.di;

import android.content.Context;

import com.lanvonor.data.users.AppVersionSharedPreferenceDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPrefDataModule_ProvideStepShownSharedPreferenceDataStoreFactory implements Factory<AppVersionSharedPreferenceDataStore> {
    private final Provider<Context> contextProvider;

    public SharedPrefDataModule_ProvideStepShownSharedPreferenceDataStoreFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public AppVersionSharedPreferenceDataStore get() {
        // Each get resolves the Context and calls the module anew; the factory caches nothing.
        return provideStepShownSharedPreferenceDataStore(contextProvider.get());
    }

    public static SharedPrefDataModule_ProvideStepShownSharedPreferenceDataStoreFactory create(Provider<Context> contextProvider) {
        return new SharedPrefDataModule_ProvideStepShownSharedPreferenceDataStoreFactory(contextProvider);
    }

    public static AppVersionSharedPreferenceDataStore provideStepShownSharedPreferenceDataStore(Context context) {
        // NullPointerException is raised here when the module returns null instead of a data
        // store.
        return Preconditions.checkNotNullFromProvides(SharedPrefDataModule.provideStepShownSharedPreferenceDataStore(context));
    }
}
