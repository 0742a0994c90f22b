/*
 * Converts mission status DTOs from the API into domain MissionStatus objects.
 * convertToMissionStatus builds the Mission, with each reward mapped by convertToUserReword. It
 * takes the progress status from getStatus and, only when an assignment exists, converts that
 * assignment's ISO offset timestamps. getStatus checks completion before expiry.
 */
package com.lanvonor.data.mission

import com.lanvonor.data.fichat.toImageUrl
import com.lanvonor.domain.common.model.mission.MissionRewardDTO
import com.lanvonor.domain.common.model.mission.MissionStatusDTO
import com.lanvonor.domain.mission.Mission
import com.lanvonor.domain.mission.MissionAssignment
import com.lanvonor.domain.mission.MissionProgress
import com.lanvonor.domain.mission.MissionStatus
import com.lanvonor.domain.mission.MissionType
import com.lanvonor.domain.mission.Reward
import com.lanvonor.domain.mission.Status

import org.threeten.bp.Instant
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

fun MissionStatusDTO.convertToMissionStatus(): MissionStatus {
    val mission = Mission(
        idStr = this.mission.idStr,
        missionType = MissionType.parse(this.mission.type),
        title = this.mission.title,
        description = this.mission.description,
        importantNotes = this.mission.importantNotes,
        bannerImage = this.mission.bannerImage.toImageUrl(),
        rewards = this.mission.missionRewards.map {
            it.convertToUserReword()
        }
    )

    val missionProgress = MissionProgress(
        status = this.getStatus()
    )

    // A null assignment yields a null missionAssignment. A malformed timestamp makes parse throw.
    // Both times keep their instant but are shifted to the device zone's offset at the moment of
    // mapping, so 10:00 at +00:00 becomes 19:00 at +09:00.
    val missionAssignment = this.missionAssignment?.let {
        MissionAssignment(
            id = it.rawId,
            startAt = OffsetDateTime.parse(it.startAt, DateTimeFormatter.ISO_OFFSET_DATE_TIME).withOffsetSameInstant(
                ZoneId.systemDefault().rules.getOffset(Instant.now())
            ),
            endAt = OffsetDateTime.parse(it.endAt, DateTimeFormatter.ISO_OFFSET_DATE_TIME).withOffsetSameInstant(
                ZoneId.systemDefault().rules.getOffset(Instant.now())
            ),
        )
    }

    // The fourth positional argument is always an empty list here.
    return MissionStatus(
        mission = mission,
        missionProgress = missionProgress,
        missionAssignment = missionAssignment,
        emptyList(),
    )
}

fun MissionRewardDTO.convertToUserReword(): Reward {
    return Reward(
        iconTitle = this.iconTitle,
        iconImage = this.iconImage.toImageUrl()
    )
}

/**
 * Completion wins over expiry, so a completed mission whose end has passed is still COMPLETE. With
 * no assignment or no endAt the comparison is not true, which gives IN_PROGRESS. An unparsable
 * endAt throws instead of choosing a status.
 */
fun MissionStatusDTO.getStatus(): Status {
    return if (missionAssignmentUserProgress.isCompleted) {
        Status.COMPLETE
    } else if (missionAssignment?.endAt?.let { endAt ->
            OffsetDateTime.parse(
                endAt,
                DateTimeFormatter.ISO_OFFSET_DATE_TIME
            ).isBefore(OffsetDateTime.now())
        } == true
    ) {
        Status.FINISH
    } else Status.IN_PROGRESS
}
