/*
 * Assigns an existing dialog fragment's ViewModelProvider.Factory field from outside, so the
 * injector can set it after construction.
 */
package jp.co.lanvonor.fincapp.ui.program.tutorial;

import androidx.lifecycle.ViewModelProvider;

public abstract class TutorialSlideShowDialogFragment_MembersInjector {
  public static void injectViewModelFactory(TutorialSlideShowDialogFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
