/*
 * Static helper that assigns the injected view model factory directly into a
 * TutorialMyPageFragment's field.
 */
package jp.co.lanvonor.fincapp.ui.tutorial;

import androidx.lifecycle.ViewModelProvider;

public abstract class TutorialMyPageFragment_MembersInjector {
  public static void injectViewModelFactory(TutorialMyPageFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
