/*
 * Sets the dialog's viewModelFactory field to the given ViewModelFactory, which must be visible
 * from this package.
 */
package jp.co.lanvonor.fincapp.ui.mypage;

import jp.co.lanvonor.fincapp.di.ViewModelFactory;

public abstract class PromptReviewDialog_MembersInjector {

    public static void injectViewModelFactory(PromptReviewDialog instance,
            ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
