/*
 * Writes the given ViewModelFactory straight into the fragment's viewModelFactory field; nothing
 * is set until this method is called.
 */
package jp.co.lanvonor.fincapp.ui.mypage.meal.advice;

import jp.co.lanvonor.fincapp.di.ViewModelFactory;

public abstract class MealAdviceNotificationContentFragment_MembersInjector {
  public static void injectViewModelFactory(MealAdviceNotificationContentFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
