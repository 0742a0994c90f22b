/*
 * Serves a mile summary and a paged product list as StateFlows, each fed by a trigger SharedFlow
 * on a private scope. fetchFirst fires both triggers. fetchNext reads the list's current state and
 * re-triggers with the stored cursor. Neither trigger replays, so an emit reaches a pipeline only
 * while that StateFlow is being collected.
 */
package com.lanvonor.domain.mile

import com.lanvonor.domain.common.Cursor
import com.lanvonor.domain.common.FincError
import com.lanvonor.domain.common.Resource
import com.lanvonor.domain.product.ProductList
import com.lanvonor.domain.rank.Rank
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import timber.log.Timber

class MileProductListUseCase(private val repository: MileUseRepository) {

    /**
     * Both stateIn pipelines run in this scope.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    private val fetchMileSummaryTrigger = MutableSharedFlow<Unit>()
    /**
     * flatMapMerge starts a new fetch on each trigger without cancelling earlier ones, so
     * overlapping fetches can interleave their emissions.
     */
    val mileSummary: StateFlow<Resource<MileSummary>> = fetchMileSummaryTrigger
        .flatMapMerge {
            flow {
                emit(Resource.InProgress)
                repository.fetchMileSummary().collect { result ->
                    if (result.isSuccess) {
                        emit(Resource.Success(result.getOrNull()!!))
                    } else {
                        val exception = result.exceptionOrNull()!!
                        emit(Resource.Error(FincError.UnknownError(exception)))
                    }
                }
            }
        }.stateIn(scope, SharingStarted.WhileSubscribed(), Resource.Initialized)

    private val fetchProductListTrigger = MutableSharedFlow<Pair<Cursor<String>, ProductCategory>>()
    /**
     * The pair holds the cursor to request next together with the load state.
     */
    val productList: StateFlow<Pair<Cursor<String>, Resource<ProductList>>> =
        channelFlow {
            // Mark the requested page as loading before the repository answers
            fetchProductListTrigger.onEach {
                // flatMapLatest then cancels any still-running page request in favour of this one.
                send(it.first to Resource.InProgress)
            }.flatMapLatest { (cursor, category) ->
                when (category) {
                    is ProductCategory.ByRank -> repository.fetchProductListByRank(cursor, category.rankCode)
                    is ProductCategory.Pickup -> repository.fetchProductListPickup(cursor)
                }.map { cursor to it }
            }.map { (cursor, result) ->
                if (result.isSuccess) {
                    val returns = result.getOrThrow()
                    // On success the page's nextCursor is stored, so a later fetchNext asks for
                    // the following page.
                    returns.nextCursor to (Resource.Success(returns) as Resource<ProductList>)
                } else {
                    val exception = result.exceptionOrNull()!!
                    // On error the requested cursor is kept, so a later fetchNext repeats the same
                    // page.
                    cursor to (Resource.Error(FincError.UnknownError(exception)) as Resource<ProductList>)
                }
            }.collect {
                send(it)
            }
        }.stateIn(scope, SharingStarted.WhileSubscribed(), Cursor.First to Resource.Initialized)

    suspend fun fetchFirst(category: ProductCategory) {
        Timber.tag("products").d("fetchFirst()")
        fetchMileSummaryTrigger.emit(Unit)
        fetchProductListTrigger.emit(Cursor.First to category)
    }

    suspend fun fetchNext(category: ProductCategory) {
        Timber.tag("products").d("fetchNext()")
        val state = productList.value.second
        // Returns early while a page is loading or before any fetch, which keeps a second request
        // for the same page from starting.
        if (state is Resource.InProgress || state is Resource.Initialized) {
            return
        }
        if (state is Resource.Success || state is Resource.Error) {
            val cursor = productList.value.first
            // Only a Next cursor continues paging; any other cursor, such as First, emits nothing.
            if (cursor is Cursor.Next<*>) {
                fetchProductListTrigger.emit(cursor to category)
            }
        }
    }

    /**
     * Chooses which repository call the product list pipeline makes.
     */
    sealed interface ProductCategory {
        object Pickup : ProductCategory
        data class ByRank(val rankCode: Rank.Code) : ProductCategory
    }
}
