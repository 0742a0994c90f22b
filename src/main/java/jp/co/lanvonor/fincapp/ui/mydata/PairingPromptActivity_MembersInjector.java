/*
 * Sets the two injected fields of a PairingPromptActivity, its ViewModelProvider.Factory and its
 * DispatchingAndroidInjector, by direct field assignment.
 */
package jp.co.lanvonor.fincapp.ui.mydata;

import androidx.lifecycle.ViewModelProvider;

import dagger.android.DispatchingAndroidInjector;

public abstract class PairingPromptActivity_MembersInjector {

    public static void injectViewModelFactory(PairingPromptActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectAndroidInjector(PairingPromptActivity instance, DispatchingAndroidInjector<Object> androidInjector) {
        instance.androidInjector = androidInjector;
    }
}
