/*
 * Room database holding only the notification table, at schema version 1. The first getDatabase
 * call builds the instance and caches it, later calls reuse it, and clear empties the tables of
 * that cached instance.
 */
package com.lanvonor.data.appnotification

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(
    entities = [
        AppNotificationEntity::class
    ], version = 1,
    exportSchema = false
)
abstract class AppNotificationDatabase : RoomDatabase() {

    abstract fun appNotificationDao(): AppNotificationDao

    companion object {
        private var instance: AppNotificationDatabase? = null

        @JvmStatic
        fun getDatabase(applicationContext: Context): AppNotificationDatabase {
            val database = instance ?: Room.databaseBuilder(
                applicationContext,
                AppNotificationDatabase::class.java,
                "finc_app_notification.db"
            ).build()
            // Stores the instance so later calls skip building it.
            instance = database
            return database
        }

        @JvmStatic
        fun clear() {
            // Does nothing if getDatabase was never called; Room rejects clearAllTables on the
            // main thread.
            instance?.clearAllTables()
        }
    }
}
