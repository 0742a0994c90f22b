package com.lanvonor.domain.mission

import org.threeten.bp.OffsetDateTime

//  group mission
data class GroupMissionAssignment(
        override val id: Long,
        override val startAt: OffsetDateTime,
        override val endAt: OffsetDateTime
) : MissionAssignmentInterface
