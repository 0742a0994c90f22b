/*
 * Hands out the notification DAO from the database that AppNotificationDatabase.getDatabase
 * returns for the given Context.
 */
package jp.co.lanvonor.fincapp.di

import android.content.Context

import com.lanvonor.data.appnotification.AppNotificationDao
import com.lanvonor.data.appnotification.AppNotificationDatabase

object RoomDatabaseModule {

    @JvmStatic
    fun provideAppNotificationDao(context: Context): AppNotificationDao {
        return AppNotificationDatabase.getDatabase(context).appNotificationDao()
    }
}
