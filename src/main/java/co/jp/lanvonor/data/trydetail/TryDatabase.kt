/*
 * Room database, at schema version 1, holding the try content and component tables, with one DAO
 * for both.
 */
package co.jp.lanvonor.data.trydetail

import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * The try detail cache ("finc_try.db").
 */
@Database(
    version = 1,
    entities = [TryContentEntity::class, TryComponentEntity::class],
    exportSchema = false
)
abstract class TryDatabase : RoomDatabase() {
    abstract fun tryDetailDao(): TryDetailDao
}
