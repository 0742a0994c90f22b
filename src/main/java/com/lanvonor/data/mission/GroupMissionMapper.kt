/*
 * Converts a group mission status DTO from the server into domain objects. convertToMissionStatus
 * is the entry point: it builds the mission, its progress (status from getStatus) and its
 * assignment, with start and end times moved to the device's current offset. It then maps each
 * action through convertToUserMissionAction, passing the whole DTO so each action can find its own
 * progress records by action id. When no record is found, the convertTo*Progress overloads fall
 * back to zero, incomplete progress. getStatus compares endAt with the current time, so the same
 * DTO can give a different status depending on when it is converted.
 */
package com.lanvonor.data.mission

import com.lanvonor.data.fichat.toImageUrl
import com.lanvonor.domain.common.model.mission.Condition
import com.lanvonor.domain.common.model.mission.GroupIndividualActionDTO
import com.lanvonor.domain.common.model.mission.GroupIndividualActionUserProgressDTO
import com.lanvonor.domain.common.model.mission.GroupMemberCountActionDTO
import com.lanvonor.domain.common.model.mission.GroupMemberCountActionGroupProgressDTO
import com.lanvonor.domain.common.model.mission.GroupMemberCountActionUserProgressDTO
import com.lanvonor.domain.common.model.mission.GroupMissionActionDTO
import com.lanvonor.domain.common.model.mission.GroupMissionStatusDTO
import com.lanvonor.domain.common.model.mission.GroupUnknownActionDTO
import com.lanvonor.domain.mission.ActionProgress
import com.lanvonor.domain.mission.GroupAction
import com.lanvonor.domain.mission.GroupActionStatus
import com.lanvonor.domain.mission.GroupIndividualActionId
import com.lanvonor.domain.mission.GroupIndividualActionStatus
import com.lanvonor.domain.mission.GroupMemberCountActionGroupId
import com.lanvonor.domain.mission.GroupMemberCountActionId
import com.lanvonor.domain.mission.GroupMemberCountActionStatus
import com.lanvonor.domain.mission.GroupMission
import com.lanvonor.domain.mission.GroupMissionAssignment
import com.lanvonor.domain.mission.GroupMissionProgress
import com.lanvonor.domain.mission.GroupMissionStatus
import com.lanvonor.domain.mission.GroupUnknownActionStatus
import com.lanvonor.domain.mission.GrouperGroupMissionAssignmentId
import com.lanvonor.domain.mission.Status
import org.threeten.bp.Instant
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

fun GroupMissionStatusDTO.convertToMissionStatus(): GroupMissionStatus {
    return GroupMissionStatus(
        mission = GroupMission(
            mission.title,
            mission.description,
            mission.importantNotes,
            mission.bannerImage.toImageUrl()
        ),
        missionProgress = GroupMissionProgress(
            missionAssignmentId = GrouperGroupMissionAssignmentId(missionAssignment.id),
            missionId = missionAssignment.id,
            status = getStatus()
        ),
        missionAssignment = GroupMissionAssignment(
            id = missionAssignment.id,
            startAt = missionAssignment.startAt
                .let {
                    // The parse throws on a string that is not ISO offset format, and that error
                    // leaves the mapping. The offset applied is the one in force now, not at the
                    // timestamp, so the instant is kept but the offset may differ across a
                    // daylight-saving change. Example: 03:00 at +00:00 becomes 12:00 at +09:00.
                    OffsetDateTime.parse(it, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                        .withOffsetSameInstant(
                            ZoneId.systemDefault().rules.getOffset(Instant.now())
                        )
                },
            endAt = missionAssignment.endAt
                .let {
                    OffsetDateTime.parse(it, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                        .withOffsetSameInstant(
                            ZoneId.systemDefault().rules.getOffset(Instant.now())
                        )
                }
        ),
        actionStatuses = mission.actions.map {
            // The enclosing DTO is passed so the action can search its progress lists.
            it.convertToUserMissionAction(this)
        }
    )
}

/**
 * The when has no else branch, so it compiles only while these three subtypes cover every
 * GroupMissionActionDTO. Each branch builds the same GroupAction, where isTapComplete is true only
 * for Condition.TAP_COMPLETE.
 */
fun GroupMissionActionDTO.convertToUserMissionAction(
    groupMissionStatus: GroupMissionStatusDTO
): GroupActionStatus {
    return when (this) {
        is GroupIndividualActionDTO -> {
            GroupIndividualActionStatus(
                action = GroupAction(
                    title = title,
                    isTapComplete = condition == Condition.TAP_COMPLETE,
                    buttonLink = buttonLink,
                    buttonLabel = buttonLabel,
                    reward = reward.convertToUserReword()
                ),
                userProgress = convertToUserProgress(
                    groupMissionStatus.individualActionUserProgresses.find {
                        // find returns the first record whose id matches, or null when the user
                        // has none yet; convertToUserProgress turns null into zero progress.
                        it.individualActionId == individualActionId
                    },
                    individualActionId,
                    userProgressDenominator,
                )
            )
        }
        is GroupMemberCountActionDTO -> {
            // Member-count actions carry two progresses: the user's own and the group's. Each has
            // its own denominator from the action and its own lookup list.
            GroupMemberCountActionStatus(
                action = GroupAction(
                    title = title,
                    isTapComplete = condition == Condition.TAP_COMPLETE,
                    buttonLink = buttonLink,
                    buttonLabel = buttonLabel,
                    reward = reward.convertToUserReword()
                ),
                userProgress = convertToUserProgress(
                    groupMissionStatus.memberCountActionUserProgresses.find {
                        it.memberCountActionId == memberCountActionId
                    },
                    memberCountActionId,
                    userProgressDenominator,
                ),
                groupMemberCountProgress = convertToGroupMemberCountProgress(
                    groupMissionStatus.memberCountActionGroupProgresses.find {
                        it.memberCountActionId == memberCountActionId
                    },
                    memberCountActionId,
                    groupProgressDenominator,
                )
            )
        }
        is GroupUnknownActionDTO -> {
            // Unknown action types keep only their display data, with no progress, so they can
            // still be shown.
            GroupUnknownActionStatus(
                action = GroupAction(
                    title = title,
                    isTapComplete = condition == Condition.TAP_COMPLETE,
                    buttonLink = buttonLink,
                    buttonLabel = buttonLabel,
                    reward = reward.convertToUserReword()
                )
            )
        }
    }
}

/**
 * Overloads are chosen by the DTO parameter type. The denominator always comes from the action,
 * never from the DTO. Example: dto null, actionId 7, denominator 3 gives progress 0/3, not
 * completed, with id 7.
 */
fun convertToUserProgress(
    dto: GroupIndividualActionUserProgressDTO?,
    actionId: Long,
    denominator: Int
): ActionProgress<GroupIndividualActionId, Int> {
    return if (dto != null) {
        ActionProgress(
            id = GroupIndividualActionId(dto.individualActionId),
            progressNumerator = dto.progressNumerator,
            progressDenominator = denominator,
            isCompleted = dto.isCompleted
        )
    } else {
        // Fallback id comes from the action so the result still identifies which action it belongs
        // to.
        ActionProgress(
            id = GroupIndividualActionId(actionId),
            progressNumerator = 0,
            progressDenominator = denominator,
            isCompleted = false
        )
    }
}

/**
 * Same rule as the individual overload, with ids wrapped as GroupMemberCountActionId.
 */
fun convertToUserProgress(
    dto: GroupMemberCountActionUserProgressDTO?,
    actionId: Long,
    denominator: Int
): ActionProgress<GroupMemberCountActionId, Int> {
    return if (dto != null) {
        ActionProgress(
            id = GroupMemberCountActionId(dto.memberCountActionId),
            progressNumerator = dto.progressNumerator,
            progressDenominator = denominator,
            isCompleted = dto.isCompleted
        )
    } else {
        ActionProgress(
            id = GroupMemberCountActionId(actionId),
            progressNumerator = 0,
            progressDenominator = denominator,
            isCompleted = false
        )
    }
}

/**
 * Group-wide counterpart, with ids wrapped as GroupMemberCountActionGroupId so they are typed
 * apart from the user's progress on the same action.
 */
fun convertToGroupMemberCountProgress(
    dto: GroupMemberCountActionGroupProgressDTO?,
    actionId: Long,
    denominator: Int
): ActionProgress<GroupMemberCountActionGroupId, Int> {
    return if (dto != null) {
        ActionProgress(
            id = GroupMemberCountActionGroupId(dto.memberCountActionId),
            progressNumerator = dto.progressNumerator,
            progressDenominator = denominator,
            isCompleted = dto.isCompleted
        )
    } else {
        ActionProgress(
            id = GroupMemberCountActionGroupId(actionId),
            progressNumerator = 0,
            progressDenominator = denominator,
            isCompleted = false
        )
    }
}

/**
 * Order matters here. Completion is checked first, so a mission completed and already past its end
 * reports COMPLETE, not FINISH. isBefore compares instants, so the zones do not matter. An endAt
 * exactly equal to now is not before it and yields IN_PROGRESS.
 */
fun GroupMissionStatusDTO.getStatus(): Status {
    return when {
        missionAssignmentUserProgress.isCompleted -> {
            Status.COMPLETE
        }
        OffsetDateTime.parse(
            missionAssignment.endAt,
            DateTimeFormatter.ISO_OFFSET_DATE_TIME
        ).isBefore(OffsetDateTime.now()) -> {
            Status.FINISH
        }
        else -> {
            Status.IN_PROGRESS
        }
    }
}
