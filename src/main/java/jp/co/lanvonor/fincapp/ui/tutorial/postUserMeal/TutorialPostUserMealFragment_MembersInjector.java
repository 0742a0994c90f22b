/*
 * Static helper that assigns the injected view model factory directly into a
 * TutorialPostUserMealFragment's field, overwriting any previous value.
 */
package jp.co.lanvonor.fincapp.ui.tutorial.postUserMeal;

import androidx.lifecycle.ViewModelProvider;

public abstract class TutorialPostUserMealFragment_MembersInjector {
  public static void injectViewModelFactory(TutorialPostUserMealFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
