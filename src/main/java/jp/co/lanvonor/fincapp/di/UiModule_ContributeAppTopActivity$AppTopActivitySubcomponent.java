/*
 * Declares an AndroidInjector subcomponent obtainable through its nested Factory.
 */
package jp.co.lanvonor.fincapp.di;

import dagger.android.AndroidInjector;

public interface UiModule_ContributeAppTopActivity$AppTopActivitySubcomponent extends AndroidInjector {
    interface Factory extends AndroidInjector.Factory {}
}
