/*
 * Holds the notifications list and its filter tabs in two BehaviorProcessors, which replay the
 * latest Resource to each new subscriber. refresh and updateFilterAndItems first clear repository
 * caches, then reload the filters and the first page; fetchItems loads further pages. loadedItems
 * is the one copy of the list. Every load, read mark and removal rewrites it under a lock on this
 * object and then republishes it. All subscriptions share one CompositeDisposable, so after
 * dispose every later call is disposed as soon as it is added.
 */
package com.lanvonor.domain.navigator

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.common.legacy.toResource
import com.lanvonor.domain.util.SchedulerProvider
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import timber.log.Timber
import java.util.Date

/**
 * The notifications list: its filter tabs and the notifications under the chosen filter ("" for
 * all), loaded page by page.
 */
class NavigatorUseCase(
    private val repository: NavigatorRepository,
    private val provider: SchedulerProvider
) {
    /**
     * Wraps the whole list loaded so far, not just the latest page.
     */
    data class Items(val navigatorItemList: List<NavigatorItem>)

    private val compositeDisposable = CompositeDisposable()
    /**
     * These processors start empty. Read-mark and removal updates are pushed straight to them as
     * success, bypassing toResource.
     */
    private val itemsProcessor = BehaviorProcessor.create<Resource<Items>>()
    private val filterProcessor = BehaviorProcessor.create<Resource<Filter>>()
    val observable: Flowable<Resource<Items>> = itemsProcessor
    val filterObservable: Flowable<Resource<Filter>> = filterProcessor

    /**
     * The pages loaded so far, in arrival order. This list is only read and replaced inside
     * synchronized(this).
     */
    private var loadedItems: List<NavigatorItem> = emptyList()

    /** Forgets what is cached, marks the list as opened now and loads filters and the first page. */
    fun refresh(filterCode: String?) {
        // The fetches start only after the cache clear and the saved open date complete. If the
        // clear fails, the error is logged and nothing is loaded.
        compositeDisposable.add(
            repository.clearCacheAll()
                .doOnComplete { repository.saveLastOpenDate(Date()) }
                .subscribeOn(provider.io())
                .subscribe({
                    // Filters and items load side by side, and their results arrive on separate
                    // processors in either order.
                    fetchFilters()
                    fetchItems(filterCode, FIRST_PAGE)
                }, Timber::e)
        )
    }

    /** Page 1 replaces the list; a later page is appended to it. */
    fun fetchItems(filterCode: String?, page: Int) {
        // An empty Maybe becomes an empty page. On page 1 that empties the list; on a later page
        // it leaves the list as it is.
        compositeDisposable.add(
            repository.fetch(filterCode.orEmpty(), page)
                .defaultIfEmpty(emptyList())
                .map { items ->
                    synchronized(this) {
                        // Example: page 1 with 20 items gives 20, then page 2 with 20 gives 40.
                        // Overlapping page requests are appended in the order they finish.
                        loadedItems = if (page == FIRST_PAGE) items else loadedItems + items
                        Items(loadedItems)
                    }
                }
                .subscribeOn(provider.io())
                .toResource(provider)
                .subscribe(itemsProcessor::onNext)
        )
    }

    /** Marks a filter with new notifications as seen, then loads its first page afresh. */
    fun updateFilterAndItems(filterCode: String) {
        // The filter is marked read first and the item cache is cleared next. ignoreElement makes
        // an empty Maybe count as done, and the reload starts only after both steps.
        compositeDisposable.add(
            repository.notifyReadFilter(filterCode, false).ignoreElement()
                .andThen(repository.clearCacheItems())
                .subscribeOn(provider.io())
                .subscribe({
                    fetchFilters()
                    fetchItems(filterCode, FIRST_PAGE)
                }, Timber::e)
        )
    }

    /**
     * Nothing changes if the repository returns an empty Maybe or fails; the failure is only
     * logged.
     */
    fun notifyRead(itemId: Long) {
        compositeDisposable.add(
            repository.notifyRead(itemId, false)
                .subscribeOn(provider.io())
                .subscribe({ read ->
                    synchronized(this) {
                        // The repository's copy replaces every loaded item with the same id. If
                        // none matches, the unchanged list is still republished.
                        loadedItems = loadedItems.map { if (it.id == read.id) read else it }
                        itemsProcessor.onNext(Resource.success(Items(loadedItems)))
                    }
                }, Timber::e)
        )
    }

    /** The user does not want this notification: it is reported and leaves the list. */
    fun disableNotification(item: NavigatorItem) {
        // The item leaves the list only after the dislike report completes. On failure it stays,
        // and the error is logged.
        compositeDisposable.add(
            repository.disLikeItem(item.id)
                .subscribeOn(provider.io())
                .subscribe({
                    synchronized(this) {
                        // Matches by id, so any duplicates of the item go too.
                        loadedItems = loadedItems.filterNot { it.id == item.id }
                        itemsProcessor.onNext(Resource.success(Items(loadedItems)))
                    }
                }, Timber::e)
        )
    }

    /**
     * Disposes the container, so this instance can't load again.
     */
    fun dispose() {
        compositeDisposable.dispose()
    }

    /**
     * The filters are replaced wholesale. An empty Maybe gives a Filter over an empty list.
     */
    private fun fetchFilters() {
        compositeDisposable.add(
            repository.filters()
                .defaultIfEmpty(emptyList())
                .map { Filter(it) }
                .subscribeOn(provider.io())
                .toResource(provider)
                .subscribe(filterProcessor::onNext)
        )
    }

    /**
     * The page number that replaces the list rather than extending it.
     */
    private companion object {
        const val FIRST_PAGE = 1
    }
}
