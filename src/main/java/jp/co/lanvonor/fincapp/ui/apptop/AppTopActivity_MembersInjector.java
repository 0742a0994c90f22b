/*
 * Two static setters that write an AppTopActivity's injected fields, appTopRepository and
 * androidInjector, directly; each only assigns and holds no state.
 */
package jp.co.lanvonor.fincapp.ui.apptop;

import com.lanvonor.domain.onboarding.AppTopRepository;

import dagger.android.DispatchingAndroidInjector;

public abstract class AppTopActivity_MembersInjector {
  public static void injectAppTopRepository(AppTopActivity instance,
      AppTopRepository appTopRepository) {
    instance.appTopRepository = appTopRepository;
  }

  public static void injectAndroidInjector(AppTopActivity instance,
      DispatchingAndroidInjector androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
