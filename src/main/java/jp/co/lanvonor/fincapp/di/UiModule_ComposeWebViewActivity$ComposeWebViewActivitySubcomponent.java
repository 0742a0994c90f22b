/*
 * Declares an AndroidInjector subcomponent and the nested Factory that produces it.
 */
package jp.co.lanvonor.fincapp.di;

import dagger.android.AndroidInjector;

public interface UiModule_ComposeWebViewActivity$ComposeWebViewActivitySubcomponent extends AndroidInjector {
    interface Factory extends AndroidInjector.Factory {}
}
