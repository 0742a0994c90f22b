/*
 * Serves navigator items from the remote API service as a NavigatorDataStore. Fetch picks the
 * filtered or unfiltered endpoint and unwraps the response's items list. Save and clear do nothing
 * and complete at once. Marking read state and disliking an item go straight to the service, which
 * returns the result.
 */
package com.lanvonor.data.navigator

import com.lanvonor.data.service.FincNavigatorApiService
import com.lanvonor.data.util.CacheStrategy
import com.lanvonor.domain.common.model.navigator.NavigatorItemDTO
import io.reactivex.Completable
import io.reactivex.Maybe

class NavigatorNetworkDataStore(
    private val fincNavigatorApiService: FincNavigatorApiService
) : NavigatorDataStore {

    companion object {
        const val QUALIFIER = "notification_in_memory_data_store"
    }

    override fun fetch(
        cacheStrategy: CacheStrategy,
        filter: String?,
        position: Int
    ): Maybe<List<NavigatorItemDTO>> {
        // A null or empty filter calls the unfiltered endpoint; otherwise the filter is sent to
        // the service. Either way the position goes as the page.
        return if (filter.isNullOrEmpty())
            fincNavigatorApiService.fetchItems(position).map {
                it.items
            }
        else
            fincNavigatorApiService.fetchItems(filter, position).map {
                it.items
            }
    }

    override fun save(
        notifications: List<NavigatorItemDTO>,
        filter: String?,
        position: Int
    ): Completable {
        // Nothing is stored here, so a save completes immediately whatever list is passed.
        return Completable.complete()
    }

    override fun clear(): Completable {
        return Completable.complete()
    }

    fun notifyRead(id: Long, isRead: Boolean): Maybe<NavigatorItemDTO> {
        // The flag travels as the text "true" or "false" under is_read. The service's updated item
        // is returned.
        return fincNavigatorApiService.patchItem(id, mapOf("is_read" to isRead.toString()))
    }

    /**
     * Delegates straight to the service and passes its completion or error through unchanged.
     */
    fun disLikeItem(id: Long): Completable {
        return fincNavigatorApiService.disLikeItem(id)
    }
}
