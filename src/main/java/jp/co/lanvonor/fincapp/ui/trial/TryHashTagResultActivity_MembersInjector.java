/*
 * Static setter that writes the dispatching injector into the activity's package-visible field,
 * replacing any earlier one.
 */
package jp.co.lanvonor.fincapp.ui.trial;

import dagger.android.DispatchingAndroidInjector;

public abstract class TryHashTagResultActivity_MembersInjector {
    public static void injectAndroidInjector(TryHashTagResultActivity instance,
                                             DispatchingAndroidInjector androidInjector) {
        instance.androidInjector = androidInjector;
    }
}
