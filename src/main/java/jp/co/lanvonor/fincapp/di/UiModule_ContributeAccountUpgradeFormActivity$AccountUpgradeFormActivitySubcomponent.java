/*
 * Declares an AndroidInjector subcomponent whose nested Factory builds the injector on request.
 */
package jp.co.lanvonor.fincapp.di;

import dagger.android.AndroidInjector;

public interface UiModule_ContributeAccountUpgradeFormActivity$AccountUpgradeFormActivitySubcomponent extends AndroidInjector {
    interface Factory extends AndroidInjector.Factory {}
}
