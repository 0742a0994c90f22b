/*
 * Declares a Dagger subcomponent typed as an AndroidInjector, with a nested
 * AndroidInjector.Factory marked as the factory Dagger uses to build it.
 */
package jp.co.lanvonor.fincapp.ui;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface MainActivityModule_ContributeTryPartialListFragment$TryPartialContentListFragmentSubcomponent extends
    AndroidInjector {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory {

  }
}
