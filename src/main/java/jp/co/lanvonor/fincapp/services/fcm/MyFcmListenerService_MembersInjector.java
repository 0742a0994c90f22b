/*
 * Assigns an AppNotificationRepository to a MyFcmListenerService through its package-private
 * field; the static method keeps no state of its own.
 */
package jp.co.lanvonor.fincapp.services.fcm;

import com.lanvonor.domain.appnotification.AppNotificationRepository;

public abstract class MyFcmListenerService_MembersInjector {
  public static void injectAppNotificationRepository(MyFcmListenerService instance,
      AppNotificationRepository appNotificationRepository) {
    instance.appNotificationRepository = appNotificationRepository;
  }
}
