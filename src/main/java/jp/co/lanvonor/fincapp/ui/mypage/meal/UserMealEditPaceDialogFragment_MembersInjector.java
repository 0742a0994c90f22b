/*
 * Stores the given ViewModelProvider.Factory directly in the pace dialog fragment's
 * viewModelFactory field, replacing any previous value.
 */
package jp.co.lanvonor.fincapp.ui.mypage.meal;

import androidx.lifecycle.ViewModelProvider;

public abstract class UserMealEditPaceDialogFragment_MembersInjector {
  public static void injectViewModelFactory(
      UserMealEditPaceDialogFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
