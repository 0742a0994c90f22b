/*
 * Every test gets a fresh in-memory database, because JUnit builds a new instance and so new
 * fields for each test method, and closes it afterwards. Rows are written either straight through
 * the DAO or through AppNotificationLocalDataStore, and read back through the store's
 * subscription. The store and the repository wrap the same DAO, so a row one of them deletes is
 * gone for the other.
 */
package com.lanvonor.data.appnotification

import android.app.Application
import androidx.room.Room
import com.lanvonor.domain.appnotification.AppNotification
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/**
 * The notification store in a real (in-memory) Room database: the newest id is the latest, saving
 * the latest keeps only that one, a delivered notification is deleted, and an empty table emits
 * nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppNotificationDatabaseTest {
    /**
     * allowMainThreadQueries lets the blocking DAO and store calls below run on the test thread,
     * which Room otherwise refuses.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppNotificationDatabase::class.java)
        .allowMainThreadQueries()
        .build()
    private val dao = db.appNotificationDao()
    private val store = AppNotificationLocalDataStore(dao)

    @After
    fun close() = db.close()

    private fun notification(id: Long, title: String?) =
        AppNotification(id, title, "message $id", "finc://notice/$id", null)

    /**
     * The subscription need not complete, so it is cut off after 300 ms; whatever arrived in that
     * window comes back as a list, which is empty when the table held nothing.
     */
    private fun emitted() = store.subscribeLatestAppNotification()
        .take(300, TimeUnit.MILLISECONDS).toList().blockingGet()

    @Test
    fun latestIsTheHighestIdAndASameIdSaveReplacesTheRow() {
        listOf(2L, 9L, 4L).forEach { dao.saveAppNotificationEntity(notification(it, "t$it").toAppNotificationEntity()) }
        // Saving id 9 again with a null title replaces the earlier row, which is why the title
        // read back is null rather than t9.
        dao.saveAppNotificationEntity(notification(9, null).toAppNotificationEntity())

        // The ids went in as 2, 9, 4, so getting 9 first shows the latest is picked by id, not by
        // insert order.
        val latest = store.subscribeLatestAppNotification().blockingFirst()

        assertEquals(9L, latest.pushNotificationId)
        assertEquals(null, latest.title)
        assertEquals("finc://notice/9", latest.navigationUrl)
    }

    @Test
    fun savingTheLatestClearsTheOlderOnesAndDeleteCountsRows() {
        store.saveLatestAppNotification(notification(5, "five")).blockingAwait()
        store.saveLatestAppNotification(notification(3, "three")).blockingAwait()

        assertEquals(listOf(3L), emitted().map { it.pushNotificationId })
        // Saving 3 as the latest already removed 5, so deleting 5 touches 0 rows; deleting 3
        // touches 1 and leaves the table empty.
        assertEquals(0, store.deleteAppNotification(5).blockingGet())
        assertEquals(1, store.deleteAppNotification(3).blockingGet())
        assertTrue(emitted().isEmpty())
    }

    @Test
    fun theRepositoryDeliversANotificationOnce() {
        store.saveLatestAppNotification(notification(8, "eight")).blockingAwait()

        val delivered = AppNotificationRepositoryImpl(store).subscribeLatestAppNotification().blockingFirst()

        assertEquals(8L, delivered.appNotification?.pushNotificationId)
        // The repository deletes the notification it delivers, so the row for 8 is already gone
        // and this delete counts 0.
        assertEquals(0, store.deleteAppNotification(8).blockingGet())
    }
}
