/*
 * Sets the registration fragment's viewModelFactory field to the given ViewModelProvider.Factory;
 * no other work is done.
 */
package jp.co.lanvonor.fincapp.ui.nec.lspfsvc.account;

import androidx.lifecycle.ViewModelProvider;

public abstract class NecLspfSvcAccountRegistrationFragment_MembersInjector {
  public static void injectViewModelFactory(NecLspfSvcAccountRegistrationFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
