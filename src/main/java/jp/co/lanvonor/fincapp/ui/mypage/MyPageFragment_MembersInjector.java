/*
 * Sets the given ViewModelProvider.Factory into the fragment's viewModelFactory field, which must
 * be visible from this package.
 */
package jp.co.lanvonor.fincapp.ui.mypage;

import androidx.lifecycle.ViewModelProvider;

public abstract class MyPageFragment_MembersInjector {

    public static void injectViewModelFactory(MyPageFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
