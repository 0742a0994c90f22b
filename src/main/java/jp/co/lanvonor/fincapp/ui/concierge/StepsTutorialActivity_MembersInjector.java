/*
 * Dagger members-injection helper that assigns the given DispatchingAndroidInjector straight to a
 * StepsTutorialActivity's androidInjector field.
 */
package jp.co.lanvonor.fincapp.ui.concierge;

import dagger.android.DispatchingAndroidInjector;

public abstract class StepsTutorialActivity_MembersInjector {
    public static void injectAndroidInjector(StepsTutorialActivity instance, DispatchingAndroidInjector<Object> androidInjector) {
        instance.androidInjector = androidInjector;
    }
}
