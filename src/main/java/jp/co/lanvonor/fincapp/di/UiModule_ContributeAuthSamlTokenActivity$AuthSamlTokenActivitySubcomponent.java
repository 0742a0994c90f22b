/*
 * Declares an AndroidInjector subcomponent, built by its nested Factory interface.
 */
package jp.co.lanvonor.fincapp.di;

import dagger.android.AndroidInjector;

public interface UiModule_ContributeAuthSamlTokenActivity$AuthSamlTokenActivitySubcomponent extends AndroidInjector {
    interface Factory extends AndroidInjector.Factory {}
}
