/*
 * Delivers each stored notification once as a LatestAppNotification. Each row emitted from storage
 * is converted to the domain model and deleted by its id, and only after that delete finishes is
 * the notification passed on. Saving simply delegates to the local store.
 */
package com.lanvonor.data.appnotification

import com.lanvonor.domain.appnotification.AppNotification
import com.lanvonor.domain.appnotification.AppNotificationRepository
import com.lanvonor.domain.appnotification.LatestAppNotification
import io.reactivex.Completable
import io.reactivex.Flowable

class AppNotificationRepositoryImpl(
    private val appNotificationLocalDataStore: AppNotificationLocalDataStore
) : AppNotificationRepository {

    override fun subscribeLatestAppNotification(): Flowable<LatestAppNotification> {
        return appNotificationLocalDataStore.subscribeLatestAppNotification()
            .map { it.toAppNotification() }
            .flatMap { latestNotification ->
                appNotificationLocalDataStore.deleteAppNotification(latestNotification.pushNotificationId)
                    .toFlowable()
                    .map {
                        LatestAppNotification(latestNotification)
                    }

            }
            .onErrorReturn {
                LatestAppNotification()
            }
    }

    override fun saveLatestAppNotification(appNotification: AppNotification): Completable {
        return appNotificationLocalDataStore.saveLatestAppNotification(appNotification)
    }
}
