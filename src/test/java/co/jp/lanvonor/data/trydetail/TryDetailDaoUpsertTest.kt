package co.jp.lanvonor.data.trydetail

import com.lanvonor.domain.common.model.newtrial.FincPresentation
import com.lanvonor.domain.common.model.newtrial.FincTryComponentType
import io.reactivex.Single
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The try detail cache's upsert: rows not yet stored are inserted, rows already stored (insert
 * ignored, -1) are updated, and the converters round-trip what the columns hold.
 */
class TryDetailDaoUpsertTest {

    /** Stores rows by id the way the table's INSERT OR IGNORE and UPDATE do. */
    private class TableDao : TryDetailDao {
        /**
         * Linked maps keep insertion order.
         */
        val contents = linkedMapOf<Long, TryContentEntity>()
        val components = linkedMapOf<Long, TryComponentEntity>()
        /**
         * Counts calls, not rows, so one call with a list of components adds 1.
         */
        var updates = 0
        /**
         * Starting at 100 keeps generated ids apart from the explicit id 1 used in the tests.
         */
        private var nextComponentId = 100L

        override fun saveTryContentEntity(tryContentEntity: TryContentEntity): Long {
            // An existing id leaves the stored row unchanged and returns -1.
            if (tryContentEntity.id in contents) return -1
            contents[tryContentEntity.id] = tryContentEntity
            return tryContentEntity.id
        }

        override fun saveTryComponentEntities(tryContentEntity: List<TryComponentEntity>): List<Long> =
            tryContentEntity.map {
                // Id 0 means unset and gets the next generated id. A nonzero id not yet stored is
                // inserted under that id.
                if (it.id != 0L && it.id in components) -1L
                else (if (it.id == 0L) nextComponentId++ else it.id).also { id -> components[id] = it.copy(id = id) }
            }

        override fun updateTryContentEntity(tryContentEntity: TryContentEntity) {
            updates++
            contents.computeIfPresent(tryContentEntity.id) { _, _ -> tryContentEntity }
        }

        override fun updateTryComponentEntities(tryComponentEntities: List<TryComponentEntity>) {
            updates++
            tryComponentEntities.forEach { c -> components.computeIfPresent(c.id) { _, _ -> c } }
        }

        override fun deleteTryComponentEntitiesExcept(contentId: Long, keptIds: List<Long>) {
            // Only this content's components whose ids are not in keptIds are removed.
            components.values.removeIf { it.contentId == contentId && it.id !in keptIds }
        }

        /**
         * The upsert tests never call this, and a Single that never ends would hang any test that
         * did.
         */
        override fun fetchTryDetail(permalink: String): Single<TryDetailEntity> = Single.never()
    }

    private fun content(title: String, liked: Boolean) = TryContentEntity(
        7, "hash7", "finc://try/7", title, "recipe", false, false, true, 1, 20, liked,
        DateTime(1_000L), null, DateTime(3_000L)
    )

    private fun component(id: Long, data: String) = TryComponentEntity(
        id, 7, FincTryComponentType.FINC_TRY_IMAGE_AND_CAPTION, data, FincPresentation("space"), "log-$id"
    )

    @Test
    fun secondSaveUpdatesStoredRowsAndInsertsNewOnes() {
        val dao = TableDao()
        dao.upsertTryDetail(content("first", liked = false), listOf(component(1, "a")))
        // The first save inserts everything, so no update call is made.
        assertEquals(0, dao.updates)

        // Content 7 and component 1 already exist, so their inserts return -1 and they must be
        // updated. Component 0 is new and is stored as id 100.
        dao.upsertTryDetail(content("second", liked = true), listOf(component(1, "b"), component(0, "c")))

        assertEquals("second", dao.contents.getValue(7).title)
        assertEquals(true, dao.contents.getValue(7).isLikedByMe)
        assertEquals("b", dao.components.getValue(1).data)
        assertEquals("c", dao.components.getValue(100).data)
        // The test expects one update call for the content and one for the component list.
        assertEquals(2, dao.updates)
    }

    @Test
    fun convertersRoundTripTheStoredColumns() {
        val dates = TryContentEntity.DateTimeConverter()
        // DateTime(5000) goes to a Long and back and must come out equal; a null date maps to a
        // null column.
        assertEquals(DateTime(5_000L), dates.toTimestamp(dates.toLong(DateTime(5_000L))))
        assertEquals(null, dates.toLong(null))

        val types = TryComponentEntity.FincTryComponentTypeConverter()
        assertEquals(FincTryComponentType.FINC_TRY_RANKING, types.toType(types.toString(FincTryComponentType.FINC_TRY_RANKING)))
        // An unknown type name gives null instead of throwing.
        assertEquals(null, types.toType("NO_SUCH_TYPE"))

        val presentations = TryComponentEntity.FincPresentationConverter()
        // The safe call is there because toPresentation returns a nullable value.
        assertEquals("line", presentations.toPresentation(presentations.toString(FincPresentation("line")))?.separatorType)
    }
}
