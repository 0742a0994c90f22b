/*
 * Assigns the given ViewModelProvider.Factory to the sleep board fragment's viewModelFactory
 * field, without any checks.
 */
package jp.co.lanvonor.fincapp.ui.mypage.sleep;

import androidx.lifecycle.ViewModelProvider;

public abstract class SleepBoardFragment_MembersInjector {
  public static void injectViewModelFactory(SleepBoardFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
