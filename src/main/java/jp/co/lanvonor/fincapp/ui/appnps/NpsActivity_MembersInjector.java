/*
 * Assigns the given ViewModelFactory to an NpsActivity's viewModelFactory field; static and
 * stateless.
 */
package jp.co.lanvonor.fincapp.ui.appnps;

import jp.co.lanvonor.fincapp.di.ViewModelFactory;

public abstract class NpsActivity_MembersInjector {
  public static void injectViewModelFactory(NpsActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
