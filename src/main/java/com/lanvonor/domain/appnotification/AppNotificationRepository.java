/*
 * Contract that streams the latest app notification as a Flowable and saves a new one.
 */
package com.lanvonor.domain.appnotification;

import io.reactivex.Completable;
import io.reactivex.Flowable;

public interface AppNotificationRepository {
  Flowable<LatestAppNotification> subscribeLatestAppNotification();
  Completable saveLatestAppNotification(AppNotification notification);
}
