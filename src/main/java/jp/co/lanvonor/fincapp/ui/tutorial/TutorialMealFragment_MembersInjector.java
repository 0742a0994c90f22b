/*
 * Static helper that assigns the injected view model factory directly into a
 * TutorialMealFragment's field.
 */
package jp.co.lanvonor.fincapp.ui.tutorial;

import androidx.lifecycle.ViewModelProvider;

public abstract class TutorialMealFragment_MembersInjector {
  public static void injectViewModelFactory(TutorialMealFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
