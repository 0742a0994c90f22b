package com.lanvonor.domain.mile

import com.lanvonor.domain.common.Cursor
import com.lanvonor.domain.common.FincError
import com.lanvonor.domain.common.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

/**
 * The mile history, a month page at a time. The state pairs the cursor of the next page with the
 * result of the last request.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class MileHistoryUseCase(
    private val repository: MileUseRepository,
    scope: CoroutineScope = CoroutineScope(Dispatchers.Default)
) {
    private val fetchTrigger = MutableSharedFlow<Cursor<String>>()

    val history: StateFlow<Pair<Cursor<String>, Resource<MileMonthlyHistory>>> =
        channelFlow {
            fetchTrigger.onEach { send(it to Resource.InProgress) }
                .flatMapLatest { cursor ->
                    repository.fetchMileHistory(cursor).map { result ->
                        result.fold(
                            { page -> page.nextCursor to (Resource.Success(page) as Resource<MileMonthlyHistory>) },
                            { error -> cursor to Resource.Error(FincError.UnknownError(error)) }
                        )
                    }
                }
                .collect { send(it) }
        }.stateIn(scope, SharingStarted.WhileSubscribed(), Cursor.First to Resource.Initialized)

    suspend fun fetchFirst() {
        fetchTrigger.emit(Cursor.First)
    }

    /** Asks for the next page only after a finished request, and not after the last page. */
    suspend fun fetchNext() {
        val (cursor, state) = history.value
        if (state is Resource.InProgress || state is Resource.Initialized) return
        if (cursor is Cursor.Next<*>) fetchTrigger.emit(cursor)
    }
}
