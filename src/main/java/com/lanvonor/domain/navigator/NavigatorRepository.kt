/*
 * Data source for the notifications list. Pages and filters come as Rx Maybes. It also clears
 * caches, reports reads and dislikes, and stores when the list was last opened.
 */
package com.lanvonor.domain.navigator

import io.reactivex.Completable
import io.reactivex.Maybe
import java.util.Date

interface NavigatorRepository {
    fun disLikeItem(itemId: Long): Completable
    fun saveLastOpenDate(lastOpenDate: Date)
    fun clearCacheAll(): Completable
    fun clearCacheItems(): Completable
    /**
     * NavigatorUseCase always passes false for isNew, both here and in notifyRead.
     */
    fun notifyReadFilter(code: String, isNew: Boolean): Maybe<NavigatorFilter>
    fun notifyRead(itemId: Long, isNew: Boolean): Maybe<NavigatorItem>
    fun getLastOpenDate(): Date?
    fun getLastOpenDateString(): String?
    fun fetch(code: String, page: Int): Maybe<List<NavigatorItem>>
    fun filters(): Maybe<List<NavigatorFilter>>
}
