/*
 * Sets the fragment's viewModelFactory field to the given ViewModelProvider.Factory; nothing else
 * is done.
 */
package jp.co.lanvonor.fincapp.ui.nec.lspfsvc;

import androidx.lifecycle.ViewModelProvider;

public abstract class NecLspfSvcFragment_MembersInjector {
  public static void injectViewModelFactory(NecLspfSvcFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
