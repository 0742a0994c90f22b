/*
 * Declares an AndroidInjector subcomponent plus the nested Factory that creates it.
 */
package jp.co.lanvonor.fincapp.di;

import dagger.android.AndroidInjector;

public interface UiModule_ContributeAppleSignInActivity$AppleSignInActivitySubcomponent extends AndroidInjector {
    interface Factory extends AndroidInjector.Factory {}
}
