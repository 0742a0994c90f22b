/*
 * Room entity for the head of a cached try content. It is keyed by the server's content id, not a
 * generated key, so saving the same content again targets the same row.
 */
package co.jp.lanvonor.data.trydetail

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverter
import androidx.room.TypeConverters
import org.joda.time.DateTime

/**
 * The cached head of a try content, one row per content id. Dates are stored as epoch millis.
 */
@Entity(tableName = "tryContent")
@TypeConverters(TryContentEntity.DateTimeConverter::class)
data class TryContentEntity(
    @PrimaryKey val id: Long,
    val permalinkHash: String?,
    val urlScheme: String?,
    val title: String?,
    val contentType: String?,
    val isMyContent: Boolean,
    val isMyTryTodo: Boolean,
    val isOfficial: Boolean,
    val myTryDonesCount: Int,
    val tryDonesCount: Int,
    val isLikedByMe: Boolean,
    val createdAt: DateTime?,
    val updatedAt: DateTime?,
    val publishedAt: DateTime?
) {
    /**
     * Null maps to null both ways, which is why the three date columns are nullable INTEGERs.
     */
    class DateTimeConverter {
        @TypeConverter
        fun toLong(dateTime: DateTime?): Long? = dateTime?.millis

        /**
         * Joda's DateTime(millis) puts the instant in the default time zone, so the instant is
         * kept but not its zone. For example, 1000 stored reads back as one second after the
         * epoch.
         */
        @TypeConverter
        fun toTimestamp(millis: Long?): DateTime? = millis?.let { DateTime(it) }
    }
}
