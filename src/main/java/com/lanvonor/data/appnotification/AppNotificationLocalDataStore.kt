/*
 * Thin wrapper over the DAO. Subscribe and delete pass straight through, while save converts the
 * domain model to an entity and runs the blocking replace-latest transaction lazily, inside a
 * Completable.
 */
package com.lanvonor.data.appnotification

import com.lanvonor.domain.appnotification.AppNotification
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

class AppNotificationLocalDataStore(
    private val appNotificationDao: AppNotificationDao
) {

    fun subscribeLatestAppNotification(): Flowable<AppNotificationEntity> {
        return appNotificationDao.subscribeLatestAppNotification()
    }

    fun saveLatestAppNotification(appNotification: AppNotification): Completable {
        // The DAO call runs only on subscription; an exception thrown here reaches the subscriber
        // as onError.
        return Completable.create {
            appNotificationDao.saveLatestAppNotificationEntity(appNotification.toAppNotificationEntity())
            it.onComplete()
        }
    }

    fun deleteAppNotification(pushNotificationId: Long): Single<Int> {
        return appNotificationDao.deleteAppNotificationEntity(pushNotificationId)
    }
}
