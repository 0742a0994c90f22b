/*
 * Keeps a queue of pending popup notifications, unique by id and read back in priority order, plus
 * a set of the ones currently shown. loadNext drops every current notification from the queue,
 * then moves the lowest priority value into currentSet and returns it. The four instance methods
 * lock the store object itself. Factory hands out one shared instance: later create calls ignore
 * their arguments until terminate clears it.
 */
package co.jp.lanvonor.data.popupnotification

import co.jp.lanvonor.domain.popupnotification.PopupNotification

/**
 * シングルトンでポップアップのデータストアを保持するLocalDataStore
 */
class PopupNotificationLocalDataStore private constructor(
    private val popupNotifications: MutableSet<PopupNotification>,
    val currentSet: MutableSet<PopupNotification>,
) : PopupNotificationDataStore {

    @Synchronized
    fun add(element: PopupNotification) {
        synchronized(popupNotifications) {
            // An element whose id is already queued is ignored, so the first one added is kept.
            if (popupNotifications.find { it.id == element.id } != null) return
            popupNotifications.add(element)
        }
    }

    @Synchronized
    fun remove(element: PopupNotification) {
        popupNotifications.find { it.id == element.id }?.also {
            popupNotifications.remove(it)
        }
    }

    @Synchronized
    fun load(): List<PopupNotification> {
        // Ascending priority value, so values 2 then 1 come out as 1, 2; ties keep the set's
        // iteration order.
        return popupNotifications.asSequence().sortedBy { it.type.priority.value }.toList()
    }

    @Synchronized
    fun loadNext(): PopupNotification? {
        // Shown notifications are dropped by id first, so the one shown last is never returned
        // again.
        if (currentSet.isNotEmpty()) {
            currentSet.forEach {
                remove(it)
            }
            currentSet.clear()
        }
        return load().firstOrNull()?.also {
            currentSet.add(it)
        }
    }

    companion object Factory {
        private var instance: PopupNotificationLocalDataStore? = null

        fun create(
            popupNotifications: MutableSet<PopupNotification>,
            currentSet: MutableSet<PopupNotification>
        ): PopupNotificationLocalDataStore {
            if (instance == null) {
                return PopupNotificationLocalDataStore(
                    popupNotifications,
                    currentSet
                ).also {
                    instance = it
                }
            }
            return instance!!
        }

        fun terminate() {
            instance = null
        }
    }
}
