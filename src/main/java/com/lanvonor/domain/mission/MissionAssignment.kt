/*
 * Mission assignment window: an id with start and end times, all compared by data-class equality.
 */
package com.lanvonor.domain.mission

import org.threeten.bp.OffsetDateTime

data class MissionAssignment(
        override val id: Long,
        override val startAt: OffsetDateTime,
        override val endAt: OffsetDateTime
) : MissionAssignmentInterface
