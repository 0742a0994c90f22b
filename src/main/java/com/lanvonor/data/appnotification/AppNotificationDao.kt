/*
 * Room access for the appNotification table, which is used to hold a single latest notification.
 * Saving through saveLatestAppNotificationEntity clears the table and then inserts, subscribers
 * read the row with the highest id, and a row can be deleted by id.
 */
package com.lanvonor.data.appnotification

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Flowable
import io.reactivex.Single

@Dao
interface AppNotificationDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveAppNotificationEntity(content: AppNotificationEntity)

    /**
     * Room's Flowable re-runs this query whenever the table changes, and it emits nothing while
     * the table is empty.
     */
    @Query(value = "SELECT * FROM appNotification ORDER BY pushNotificationId DESC LIMIT 1")
    fun subscribeLatestAppNotification(): Flowable<AppNotificationEntity>

    @Query(value = "DELETE FROM appNotification ")
    fun deleteAllAppNotificationEntity()

    @Query(value = "DELETE FROM appNotification WHERE pushNotificationId = :pushNotificationId")
    fun deleteAppNotificationEntity(pushNotificationId: Long): Single<Int>

    /**
     * Both statements run in one transaction, so a failed insert also rolls back the delete.
     */
    @Transaction
    fun saveLatestAppNotificationEntity(content: AppNotificationEntity) {
        deleteAllAppNotificationEntity()
        saveAppNotificationEntity(content)
    }
}
