/*
 * Declares an AndroidInjector subcomponent paired with a nested Factory that creates its
 * injectors.
 */
package jp.co.lanvonor.fincapp.di;

import dagger.android.AndroidInjector;

public interface UiModule_ComposeUiNavigationActivity$ComposeUiNavigationActivitySubcomponent extends AndroidInjector {
    interface Factory extends AndroidInjector.Factory {}
}
