/*
 * Sets the given ViewModelProvider.Factory into the fragment's viewModelFactory field, which must
 * be visible from this package.
 */
package jp.co.lanvonor.fincapp.ui.mypage.all;

import androidx.lifecycle.ViewModelProvider;

public abstract class AllDataFragment_MembersInjector {

    public static void injectViewModelFactory(AllDataFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
