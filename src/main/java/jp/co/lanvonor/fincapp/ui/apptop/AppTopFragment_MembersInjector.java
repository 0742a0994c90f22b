/*
 * Assigns the given ViewModelFactory to an AppTopFragment's viewModelFactory field; static and
 * stateless.
 */
package jp.co.lanvonor.fincapp.ui.apptop;

import jp.co.lanvonor.fincapp.di.ViewModelFactory;

public abstract class AppTopFragment_MembersInjector {
  public static void injectViewModelFactory(AppTopFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
