/*
 * Declares an AndroidInjector subcomponent whose nested Factory creates its injector instances.
 */
package jp.co.lanvonor.fincapp.di;

import dagger.android.AndroidInjector;

public interface UiModule_ComposeNotificationActivity$ComposeNotificationActivitySubcomponent extends AndroidInjector {
    interface Factory extends AndroidInjector.Factory {}
}
