/*
 * A mission given to the user, with its start and end times.
 */
package com.lanvonor.domain.mission

import org.threeten.bp.OffsetDateTime

interface MissionAssignmentInterface {
    val id: Long
    val startAt: OffsetDateTime
    val endAt: OffsetDateTime
}
