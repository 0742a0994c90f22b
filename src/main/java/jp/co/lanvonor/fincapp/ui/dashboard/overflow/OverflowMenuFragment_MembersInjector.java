/*
 * Assigns the ViewModelProvider.Factory to the fragment's viewModelFactory field before the
 * fragment uses it.
 */
package jp.co.lanvonor.fincapp.ui.dashboard.overflow;

import androidx.lifecycle.ViewModelProvider;

public abstract class OverflowMenuFragment_MembersInjector {
  public static void injectViewModelFactory(
      OverflowMenuFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
