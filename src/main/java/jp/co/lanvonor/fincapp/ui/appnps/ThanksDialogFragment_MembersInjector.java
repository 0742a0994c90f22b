/*
 * Sets a ThanksDialogFragment's viewModelFactory field to the given ViewModelFactory; static, with
 * no state of its own.
 */
package jp.co.lanvonor.fincapp.ui.appnps;

import jp.co.lanvonor.fincapp.di.ViewModelFactory;

public abstract class ThanksDialogFragment_MembersInjector {
  public static void injectViewModelFactory(ThanksDialogFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
