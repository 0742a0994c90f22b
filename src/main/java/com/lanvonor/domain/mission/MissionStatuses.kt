/*
 * Wraps one CursorPagingResult of MissionStatus entries for the mission list.
 */
package com.lanvonor.domain.mission

import com.lanvonor.domain.common.CursorPagingResult

data class MissionStatuses(val pagingResult: CursorPagingResult<MissionStatus, String>)
