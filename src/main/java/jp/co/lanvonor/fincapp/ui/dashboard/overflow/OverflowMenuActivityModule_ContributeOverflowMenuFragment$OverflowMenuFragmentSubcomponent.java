/*
 * Dagger subcomponent contract whose Factory builds the injector that fills an
 * OverflowMenuFragment's members.
 */
package jp.co.lanvonor.fincapp.ui.dashboard.overflow;

import dagger.android.AndroidInjector;

public interface OverflowMenuActivityModule_ContributeOverflowMenuFragment$OverflowMenuFragmentSubcomponent extends AndroidInjector<OverflowMenuFragment> {
  interface Factory extends AndroidInjector.Factory<OverflowMenuFragment> {}
}
