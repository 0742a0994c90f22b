/*
 * Runs LocalTryDetailDataStore against an in-memory Room TryDatabase under Robolectric. Each test
 * saves details built by one helper and fetches them back with blocking calls. JUnit makes a new
 * instance per test, so every test starts from an empty database, which the After method closes.
 */
package co.jp.lanvonor.data.trydetail

import android.app.Application
import androidx.room.EmptyResultSetException
import androidx.room.Room
import com.lanvonor.domain.common.model.newtrial.FincPresentation
import com.lanvonor.domain.common.model.newtrial.FincTryComponent
import com.lanvonor.domain.common.model.newtrial.FincTryComponentType
import com.lanvonor.domain.common.model.newtrial.FincTryPostIdAndDateData
import com.lanvonor.domain.common.model.newtrial.detail.FincTryContent
import com.lanvonor.domain.common.model.newtrial.detail.FincTryDetail
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The try detail cache in a real (in-memory) Room database: a fetched detail is stored with its
 * components, saving it again updates the stored rows and drops the components it no longer has,
 * and an unknown permalink is an error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TryDetailCacheTest {
    /**
     * Room refuses queries on the main thread unless this is allowed, and the blocking calls below
     * run on the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TryDatabase::class.java)
        .allowMainThreadQueries()
        .build()
    private val store = LocalTryDetailDataStore(db.tryDetailDao())

    @After
    fun close() = db.close()

    /**
     * Every detail has content id 7 and hash "hash7". Only the title, the liked flag and the post
     * ids vary, so a second save targets the same content row.
     */
    private fun detail(title: String, liked: Boolean, postIds: List<Int>) = FincTryDetail(
        FincTryContent(7, "hash7", "finc://try/7", title, "recipe", false, false, true, 1, 20, liked,
            DateTime(1_000L), null, null),
        postIds.map {
            // Each component's logIdentifier is "post-" plus its post id, which lets the tests
            // tell components apart.
            FincTryComponent(
                FincTryComponentType.FINC_TRY_POST_ID_AND_DATE,
                FincTryPostIdAndDateData(it, null, null, null),
                FincPresentation("space"),
                "post-$it"
            )
        }
    )

    @Test
    fun savedDetailIsReadBackWithItsComponents() {
        store.save(detail("first", liked = false, postIds = listOf(11, 12))).blockingAwait()

        val cached = store.fetch("hash7").blockingGet()

        assertEquals("first", cached.tryContent.title)
        // The creation date must come back equal after the round trip through its column.
        assertEquals(DateTime(1_000L), cached.tryContent.createdAt)
        // Sorting by id keeps the check from depending on the order in which the query returns
        // rows.
        assertEquals(listOf("post-11", "post-12"), cached.components.sortedBy { it.id }.map { it.logIdentifier })
        // Only checks that the stored data text includes the post id, not its exact format.
        assertTrue(cached.components.first().data!!.contains("11"))
    }

    @Test
    fun savingAgainUpdatesTheRowsInsteadOfAddingNewOnes() {
        store.save(detail("first", liked = false, postIds = listOf(11, 12))).blockingAwait()
        store.save(detail("second", liked = true, postIds = listOf(21, 22))).blockingAwait()

        val cached = store.fetch("hash7").blockingGet()

        assertEquals("second", cached.tryContent.title)
        assertTrue(cached.tryContent.isLikedByMe)
        // Both old components (11, 12) are gone, not kept beside the new ones.
        assertEquals(listOf("post-21", "post-22"), cached.components.sortedBy { it.id }.map { it.logIdentifier })
    }

    @Test
    fun savingAgainWithFewerComponentsKeepsOnlyTheNewOnes() {
        store.save(detail("first", liked = false, postIds = listOf(11, 12, 13))).blockingAwait()
        store.save(detail("second", liked = false, postIds = listOf(21))).blockingAwait()

        val cached = store.fetch("hash7").blockingGet()

        // Components 12 and 13 must be deleted, not left behind. With a single row, no sort is
        // needed.
        assertEquals(listOf("post-21"), cached.components.map { it.logIdentifier })
    }

    @Test
    fun anUnknownPermalinkIsAnError() {
        // await waits for the Single to end, and single() also requires exactly one error.
        val error = store.fetch("nothing").test().await().errors().single()
        assertTrue(error is EmptyResultSetException)
    }
}
