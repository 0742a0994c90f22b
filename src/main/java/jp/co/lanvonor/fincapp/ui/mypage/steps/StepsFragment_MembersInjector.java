/*
 * Writes a view model factory and a FitnessApiHelper into a StepsFragment's fields; each field
 * stays unset until its own setter runs.
 */
package jp.co.lanvonor.fincapp.ui.mypage.steps;

import androidx.lifecycle.ViewModelProvider;

import com.lanvonor.domain.step.FitnessApiHelper;

public abstract class StepsFragment_MembersInjector {
  public static void injectViewModelFactory(StepsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFitnessApiHelper(StepsFragment instance,
      FitnessApiHelper fitnessApiHelper) {
    instance.fitnessApiHelper = fitnessApiHelper;
  }
}
