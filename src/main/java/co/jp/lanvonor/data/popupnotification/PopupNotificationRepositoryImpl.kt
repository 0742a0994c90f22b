/*
 * Turns requests for several popup kinds into PopupNotification values and emits them one at a
 * time through a single PublishProcessor. put emits at once when nothing is current, otherwise
 * queues in the shared local store; next() lets the store retire the current one and emits its
 * successor. Because the processor is hot, subscribers only see items emitted after they
 * subscribe. Example: put A with nothing current emits A; put B queues it; next() removes A and
 * emits B.
 */
package co.jp.lanvonor.data.popupnotification

import co.jp.lanvonor.domain.popupnotification.ConciergeScenarioPopupNotification
import co.jp.lanvonor.domain.popupnotification.GroupEntryPopupNotification
import co.jp.lanvonor.domain.popupnotification.PopupNotification
import co.jp.lanvonor.domain.popupnotification.PopupNotificationRepository
import co.jp.lanvonor.domain.popupnotification.UnreadMissionPopupNotification

import com.lanvonor.domain.grouper.Signature
import com.lanvonor.domain.util.asFlow

import io.reactivex.Observable
import io.reactivex.processors.PublishProcessor

import kotlinx.coroutines.flow.Flow

class PopupNotificationRepositoryImpl private constructor(
    private val localDataStore: PopupNotificationLocalDataStore
) : PopupNotificationRepository {

    private val subject: PublishProcessor<PopupNotification> = PublishProcessor.create()

    /**
     * When a downstream cannot keep up, items are dropped rather than buffered.
     */
    override val observer: Observable<PopupNotification> = subject
        .onBackpressureDrop()
        .toObservable()

    override val showPopupAsFlow: Flow<PopupNotification> = subject.asFlow()

    override fun loadPopup(popupNotification: PopupNotification) {
        put(popupNotification)
    }

    override fun loadGroupEntryPage(signature: Signature) {
        put(GroupEntryPopupNotification(signature))
    }

    override fun loadConciergeScenario(scenarioName: String) {
        put(ConciergeScenarioPopupNotification(scenarioName))
    }

    override fun loadUnreadMission(
        count: Int,
        type: UnreadMissionPopupNotification.Type
    ) {
        put(UnreadMissionPopupNotification(count, type))
    }

    /**
     * On an empty queue nothing is emitted, but loadNext has already cleared currentSet, so the
     * next put emits immediately.
     */
    override fun next() {
        localDataStore.loadNext()?.also {
            subject.onNext(it)
        }
    }

    // Locks the shared data store, as loadNext does, since each create() builds another repository.
    private fun put(notification: PopupNotification): Unit = synchronized(localDataStore) {
        // An id already waiting in the queue is ignored.
        localDataStore.load().any { it.id == notification.id }.also {
            if (it) return@put
        }
        // An id that is currently shown is ignored too.
        localDataStore.currentSet.any { it.id == notification.id }.also {
            if (it) return
        }
        // Nothing is showing, so mark it current, then emit it; otherwise queue it for next().
        if (localDataStore.currentSet.isEmpty()) {
            localDataStore.currentSet.add(notification)
            subject.onNext(notification)
        } else {
            localDataStore.add(notification)
        }
    }

    companion object Factory {
        /**
         * Each call builds a repository with its own processor, but all of them share the single
         * store.
         */
        fun create(
            popupNotificationSet: MutableSet<PopupNotification>,
            currentSet: MutableSet<PopupNotification>
        ): PopupNotificationRepositoryImpl {
            return PopupNotificationRepositoryImpl(
                localDataStore = PopupNotificationLocalDataStore.create(
                    popupNotificationSet,
                    currentSet
                )
            )
        }
    }
}
