/*
 * Gives a PairingPopupActivity its ViewModelProvider.Factory by writing the field directly.
 */
package jp.co.lanvonor.fincapp.ui.mydata;

import androidx.lifecycle.ViewModelProvider;

public abstract class PairingPopupActivity_MembersInjector {

    public static void injectViewModelFactory(PairingPopupActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
