/*
 * Returns a ShouldShowPopupSharedPreference built by
 * SharedPrefDataModule.provideShouldShowTutorialPopupLocalDataStore from a Context. The factory
 * holds only the Context provider. get resolves that provider and passes the value to the static
 * method, which null-checks the module's answer.
 */
package jp.co.lanvonor.fincapp.di;

import android.content.Context;

import com.lanvonor.data.program.ShouldShowPopupSharedPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPrefDataModule_ProvideShouldShowTutorialPopupLocalDataStoreFactory implements Factory<ShouldShowPopupSharedPreference> {
    private final Provider<Context> contextProvider;

    public SharedPrefDataModule_ProvideShouldShowTutorialPopupLocalDataStoreFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public ShouldShowPopupSharedPreference get() {
        // The Context lookup and the module call both happen per request, so two gets can yield
        // distinct objects if the module creates new ones.
        return provideShouldShowTutorialPopupLocalDataStore(contextProvider.get());
    }

    public static SharedPrefDataModule_ProvideShouldShowTutorialPopupLocalDataStoreFactory create(Provider<Context> contextProvider) {
        return new SharedPrefDataModule_ProvideShouldShowTutorialPopupLocalDataStoreFactory(contextProvider);
    }

    public static ShouldShowPopupSharedPreference provideShouldShowTutorialPopupLocalDataStore(Context context) {
        // Converts a null from the module into NullPointerException, so callers can rely on a
        // non-null preference object.
        return Preconditions.checkNotNullFromProvides(SharedPrefDataModule.provideShouldShowTutorialPopupLocalDataStore(context));
    }
}
