package com.lanvonor.domain.mission

import java.time.OffsetDateTime

interface MissionAssignmentInterface {
    val id: Long
    val startAt: OffsetDateTime
    val endAt: OffsetDateTime
}
