/*
 * Fetches the meal history groups for the page the date cursor names, wrapped in a Result.
 */
package com.lanvonor.domain.lifelog

import co.jp.lanvonor.domain.lifelog.history.MealHistoryGroup
import com.lanvonor.domain.common.Cursor
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow

interface LifelogHistoryRepository {
    fun fetch(cursor: Cursor<LocalDate>): Flow<Result<List<MealHistoryGroup>>>
}
