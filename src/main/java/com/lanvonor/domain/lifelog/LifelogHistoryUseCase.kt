/*
 * Pages the meal history through one StateFlow of (cursor, state) pairs. fetchFirst and fetchNext
 * push a cursor into fetchTrigger; the flow marks it InProgress, fetches it, and replaces the pair
 * with the next cursor and the page, or with the same cursor and an error. Only the latest page is
 * held, so the pages before it must be kept by whoever collects.
 */
package com.lanvonor.domain.lifelog

import co.jp.lanvonor.domain.lifelog.history.MealHistoryGroup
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
import java.time.LocalDate

/**
 * The meal history, newest day first, a page at a time. The next page starts the day before the
 * oldest day loaded; an empty page ends the history.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class LifelogHistoryUseCase(
    private val lifelogHistoryRepository: LifelogHistoryRepository,
    scope: CoroutineScope = CoroutineScope(Dispatchers.Default)
) {
    /**
     * With no replay and no buffer, an emit while pagingResult has no subscriber is dropped, since
     * WhileSubscribed only collects then.
     */
    private val fetchTrigger = MutableSharedFlow<Cursor<LocalDate>>()

    val pagingResult: StateFlow<Pair<Cursor<LocalDate>, Resource<List<MealHistoryGroup>>>> =
        channelFlow {
            // flatMapLatest cancels a fetch still running when a new cursor arrives; the cast
            // below lets both fold branches share one Resource type.
            fetchTrigger.onEach { send(it to Resource.InProgress) }
                .flatMapLatest { cursor ->
                    lifelogHistoryRepository.fetch(cursor).map { result ->
                        result.fold(
                            { groups -> nextCursor(groups) to (Resource.Success(groups) as Resource<List<MealHistoryGroup>>) },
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
        val (cursor, state) = pagingResult.value
        // Initialized means nothing was asked yet; an Error passes, so a failed Next cursor is
        // asked again.
        if (state is Resource.InProgress || state is Resource.Initialized) return
        if (cursor is Cursor.Next<*>) fetchTrigger.emit(cursor)
    }

    /**
     * Example: groups eaten on days 12, 9 and 7 give Next(day 6); an empty page gives End.
     */
    private fun nextCursor(groups: List<MealHistoryGroup>): Cursor<LocalDate> =
        groups.minOfOrNull { it.eatDate }?.let { Cursor.Next(it.minusDays(1)) } ?: Cursor.End
}
