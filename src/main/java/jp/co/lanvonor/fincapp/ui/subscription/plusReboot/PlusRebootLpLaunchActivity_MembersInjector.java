/*
 * Writes the given ViewModelFactory straight into the activity's viewModelFactory field, with no
 * checks.
 */
package jp.co.lanvonor.fincapp.ui.subscription.plusReboot;

import jp.co.lanvonor.fincapp.di.ViewModelFactory;

public abstract class PlusRebootLpLaunchActivity_MembersInjector {
  public static void injectViewModelFactory(PlusRebootLpLaunchActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
