/*
 * Supplies MealSharedPreference instances to Dagger. It passes a Context from its provider to
 * SharedPrefDataModule.provideMealSharedPreference and null-checks the result.
 */
package jp.co.lanvonor.fincapp.di;

import android.content.Context;

import com.lanvonor.data.meal.MealSharedPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPrefDataModule_ProvideMealSharedPreferenceFactory implements Factory<MealSharedPreference> {
    private final Provider<Context> contextProvider;

    public SharedPrefDataModule_ProvideMealSharedPreferenceFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public MealSharedPreference get() {
        // Goes through the static method, so injection and direct callers share one null-checked
        // path.
        return provideMealSharedPreference(contextProvider.get());
    }

    public static SharedPrefDataModule_ProvideMealSharedPreferenceFactory create(Provider<Context> contextProvider) {
        return new SharedPrefDataModule_ProvideMealSharedPreferenceFactory(contextProvider);
    }

    public static MealSharedPreference provideMealSharedPreference(Context context) {
        // Throws NullPointerException rather than returning null if the module yields nothing.
        return Preconditions.checkNotNullFromProvides(SharedPrefDataModule.provideMealSharedPreference(context));
    }
}
