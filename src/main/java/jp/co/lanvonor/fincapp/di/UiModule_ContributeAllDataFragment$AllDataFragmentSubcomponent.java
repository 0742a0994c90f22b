/*
 * Declares an AndroidInjector subcomponent, created through its nested AndroidInjector.Factory.
 */
package jp.co.lanvonor.fincapp.di;

import dagger.android.AndroidInjector;

public interface UiModule_ContributeAllDataFragment$AllDataFragmentSubcomponent extends AndroidInjector {
    interface Factory extends AndroidInjector.Factory {}
}
