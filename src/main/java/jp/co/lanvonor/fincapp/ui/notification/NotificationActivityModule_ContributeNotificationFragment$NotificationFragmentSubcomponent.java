/*
 * Declares the injector for NotificationFragment, with a Factory that builds one injector for each
 * fragment instance.
 */
package jp.co.lanvonor.fincapp.ui.notification;

import dagger.android.AndroidInjector;

public interface NotificationActivityModule_ContributeNotificationFragment$NotificationFragmentSubcomponent
    extends AndroidInjector<NotificationFragment> {
  interface Factory extends AndroidInjector.Factory<NotificationFragment> {}
}
