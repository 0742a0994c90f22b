package co.jp.lanvonor.data.trydetail

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import io.reactivex.Single

@Dao
interface TryDetailDao {
    /**
     * Returns the new row id, or -1 when a row with this id is already there.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun saveTryContentEntity(tryContentEntity: TryContentEntity): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun saveTryComponentEntities(tryContentEntity: List<TryComponentEntity>): List<Long>

    @Update
    fun updateTryContentEntity(tryContentEntity: TryContentEntity)

    @Update
    fun updateTryComponentEntities(tryComponentEntities: List<TryComponentEntity>)

    @Query("DELETE FROM tryComponent WHERE contentId = :contentId AND id NOT IN (:keptIds)")
    fun deleteTryComponentEntitiesExcept(contentId: Long, keptIds: List<Long>)

    /**
     * Inserts the content and its components; rows that are already there (insert gave -1) are
     * updated instead, and the content's stored components that are not among these are deleted.
     */
    @Transaction
    fun upsertTryDetail(tryContentEntity: TryContentEntity, tryComponentEntities: List<TryComponentEntity>) {
        if (saveTryContentEntity(tryContentEntity) == -1L) {
            updateTryContentEntity(tryContentEntity)
        }
        deleteTryComponentEntitiesExcept(tryContentEntity.id, tryComponentEntities.map { it.id })
        val ids = saveTryComponentEntities(tryComponentEntities)
        val existing = tryComponentEntities.filterIndexed { index, _ -> ids[index] == -1L }
        if (existing.isNotEmpty()) {
            updateTryComponentEntities(existing)
        }
    }

    /**
     * Fails with EmptyResultSetException when nothing is cached for this permalink.
     */
    @Transaction
    @Query("SELECT * FROM tryContent WHERE permalinkHash = :permalink")
    fun fetchTryDetail(permalink: String): Single<TryDetailEntity>
}
