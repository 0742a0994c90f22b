/*
 * Sets a TutorialTryMediaTopFragment's viewModelFactory field directly from a supplied
 * ViewModelProvider.Factory.
 */
package jp.co.lanvonor.fincapp.ui.trial;

import androidx.lifecycle.ViewModelProvider;

public abstract class TutorialTryMediaTopFragment_MembersInjector {
  public static void injectViewModelFactory(TutorialTryMediaTopFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
