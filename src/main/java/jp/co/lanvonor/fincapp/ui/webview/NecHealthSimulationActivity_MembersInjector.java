/*
 * Gives the simulation activity its ViewModelProvider.Factory by assigning the viewModelFactory
 * field directly, with no constructor involved.
 */
package jp.co.lanvonor.fincapp.ui.webview;

import androidx.lifecycle.ViewModelProvider;

public abstract class NecHealthSimulationActivity_MembersInjector {
  public static void injectViewModelFactory(
      NecHealthSimulationActivity instance, ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }
}
