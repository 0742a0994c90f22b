/*
 * Supplies a NavigatorSharedPreferenceDataStore through
 * SharedPrefDataModule.provideNotificationSharedPreferenceDataStore, taking a Context from its
 * provider. The method name and the returned type differ, and both are used as they stand. get
 * resolves the Context and delegates to the static method, which refuses null.
 */
package jp.co.lanvonor.fincapp.di;

import android.content.Context;

import com.lanvonor.data.navigator.NavigatorSharedPreferenceDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPrefDataModule_ProvideNotificationSharedPreferenceDataStoreFactory implements Factory<NavigatorSharedPreferenceDataStore> {
    private final Provider<Context> contextProvider;

    public SharedPrefDataModule_ProvideNotificationSharedPreferenceDataStoreFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public NavigatorSharedPreferenceDataStore get() {
        // Resolves the Context on every call and builds through the module each time; no instance
        // is held here.
        return provideNotificationSharedPreferenceDataStore(contextProvider.get());
    }

    public static SharedPrefDataModule_ProvideNotificationSharedPreferenceDataStoreFactory create(Provider<Context> contextProvider) {
        return new SharedPrefDataModule_ProvideNotificationSharedPreferenceDataStoreFactory(contextProvider);
    }

    public static NavigatorSharedPreferenceDataStore provideNotificationSharedPreferenceDataStore(Context context) {
        // A null return from the module triggers NullPointerException here.
        return Preconditions.checkNotNullFromProvides(SharedPrefDataModule.provideNotificationSharedPreferenceDataStore(context));
    }
}
