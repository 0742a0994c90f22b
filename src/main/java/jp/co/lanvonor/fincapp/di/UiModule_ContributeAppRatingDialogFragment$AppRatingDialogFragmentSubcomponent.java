/*
 * Declares an AndroidInjector subcomponent whose nested Factory extends AndroidInjector.Factory to
 * create injectors.
 */
package jp.co.lanvonor.fincapp.di;

import dagger.android.AndroidInjector;

public interface UiModule_ContributeAppRatingDialogFragment$AppRatingDialogFragmentSubcomponent extends AndroidInjector {
    interface Factory extends AndroidInjector.Factory {}
}
