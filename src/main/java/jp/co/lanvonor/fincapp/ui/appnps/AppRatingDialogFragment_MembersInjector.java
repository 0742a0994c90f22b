/*
 * Assigns the passed ViewModelFactory to an AppRatingDialogFragment's viewModelFactory field; the
 * helper is static and stateless.
 */
package jp.co.lanvonor.fincapp.ui.appnps;

import jp.co.lanvonor.fincapp.di.ViewModelFactory;

public abstract class AppRatingDialogFragment_MembersInjector {
  public static void injectViewModelFactory(AppRatingDialogFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
