/*
 * Sets the injected view model factory directly on a StepsActivity's package-visible field.
 */
package jp.co.lanvonor.fincapp.ui.mydata.step;

import androidx.lifecycle.ViewModelProvider;

public abstract class StepsActivity_MembersInjector {
    public static void injectViewModelFactory(StepsActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
