/*
 * Writes the given ViewModelProvider.Factory straight into the calendar fragment's
 * viewModelFactory field, with no checks on the value.
 */
package jp.co.lanvonor.fincapp.ui.mypage.menstruationcalendar;

import androidx.lifecycle.ViewModelProvider;

public abstract class MenstruationCalendarFragment_MembersInjector {
  public static void injectViewModelFactory(MenstruationCalendarFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
