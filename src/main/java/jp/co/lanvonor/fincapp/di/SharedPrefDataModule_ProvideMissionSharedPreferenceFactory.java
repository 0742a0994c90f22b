/*
 * Provides the nested MissionsCompleteFlagLocalDataStore.SharedPreference type to Dagger, built
 * from a Context by SharedPrefDataModule.provideMissionSharedPreference. get resolves the Context
 * provider and forwards it to the static, null-checked provide method.
 */
package jp.co.lanvonor.fincapp.di;

import android.content.Context;

import com.lanvonor.data.mission.MissionsCompleteFlagLocalDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPrefDataModule_ProvideMissionSharedPreferenceFactory implements Factory<MissionsCompleteFlagLocalDataStore.SharedPreference> {
    private final Provider<Context> contextProvider;

    public SharedPrefDataModule_ProvideMissionSharedPreferenceFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public MissionsCompleteFlagLocalDataStore.SharedPreference get() {
        // Each injection request resolves the Context again and calls the module again, so results
        // are not shared through this factory.
        return provideMissionSharedPreference(contextProvider.get());
    }

    public static SharedPrefDataModule_ProvideMissionSharedPreferenceFactory create(Provider<Context> contextProvider) {
        return new SharedPrefDataModule_ProvideMissionSharedPreferenceFactory(contextProvider);
    }

    public static MissionsCompleteFlagLocalDataStore.SharedPreference provideMissionSharedPreference(Context context) {
        // A null module result surfaces here as NullPointerException, not later at the point of
        // use.
        return Preconditions.checkNotNullFromProvides(SharedPrefDataModule.provideMissionSharedPreference(context));
    }
}
