package com.lanvonor.data.program

import co.jp.lanvonor.domain.common.Image

import com.lanvonor.domain.common.model.LegacyImageDTO
import com.lanvonor.domain.program.JoinedMissionProgram
import com.lanvonor.domain.program.MissionProgram
import com.lanvonor.domain.program.MissionProgramSummaryLists
import com.lanvonor.domain.program.NotJoinedMissionProgram
import com.lanvonor.domain.program.ProgramSummary
import com.lanvonor.domain.program.RecommendedMissionProgram

fun MissionProgramSummaryListsDTO.toDomainObject(): MissionProgramSummaryLists {
    return MissionProgramSummaryLists(
            recommendedProgram = this.recommendedProgramDTO.toDomainObject(),
            notJoinedProgram = this.notJoinedProgramDTO.toDomainObject(),
            joinedProgram = this.joinedProgramDTO.toDomainObject()
    )
}

fun RecommendedProgramDTO.toDomainObject(): RecommendedMissionProgram = RecommendedMissionProgram(
        title = title,
        heading = heading,
        bannerImage = bannerImage.toDomain(),
        description = description,
        textStyle = when (textStyle) {
            "light" -> RecommendedMissionProgram.TextStyle.LIGHT
            "dark" -> RecommendedMissionProgram.TextStyle.DARK
            else -> RecommendedMissionProgram.TextStyle.UNDEFINED
        },
        summary = summary.toDomainObject()
)

fun NotJoinedProgramDTO.toDomainObject(): NotJoinedMissionProgram = NotJoinedMissionProgram(
        summaries = summaries.map { it.toDomainObject() }
)

fun JoinedProgramDTO.toDomainObject(): JoinedMissionProgram = JoinedMissionProgram(
        title = title,
        subtitle = subtitle,
        summaries = summaries.map { it.toDomainObject() }
)

private fun MissionProgramDTO.TagDTO.toDomain() = MissionProgram.Tag(code = code, name = name)

/**
 * Only the original variant of the legacy image is used; its url, width and height are copied as
 * they stand.
 */
fun LegacyImageDTO.toDomain(): Image {
    val originalImage = this.original
    return Image(
            url = originalImage.url,
            width = originalImage.width,
            height = originalImage.height
    )
}

/**
 * The when covers the three DTO subtypes; only PlusReboot carries data, its subscription status
 * string converted below.
 */
private fun MissionProgramDTO.JoinConditionDTO.toDomain(): MissionProgram.JoinCondition {
    return when (this) {
        is MissionProgramDTO.JoinConditionDTO.FreeDTO -> MissionProgram.JoinCondition.Free
        is MissionProgramDTO.JoinConditionDTO.PlusRebootDTO -> MissionProgram.JoinCondition.PlusReboot(
                subscriptionStatus = subscriptionStatus.subscriptionStatusToDomain()
        )
        is MissionProgramDTO.JoinConditionDTO.UndefinedDTO -> MissionProgram.JoinCondition.Undefined
    }
}

/**
 * Both "under_subscription" and "has_right_to_join" map to UNDER_SUBSCRIPTION; any other unknown
 * string gives UNDEFINED rather than failing.
 */
private fun String.subscriptionStatusToDomain(): MissionProgram.JoinCondition.SubscriptionStatus {
    return when (this) {
        "first_time" -> MissionProgram.JoinCondition.SubscriptionStatus.FIRST_TIME
        "under_subscription" -> MissionProgram.JoinCondition.SubscriptionStatus.UNDER_SUBSCRIPTION
        "has_right_to_join" -> MissionProgram.JoinCondition.SubscriptionStatus.UNDER_SUBSCRIPTION
        "expired" -> MissionProgram.JoinCondition.SubscriptionStatus.EXPIRED
        else -> MissionProgram.JoinCondition.SubscriptionStatus.UNDEFINED
    }
}

/**
 * Only the first reward is kept: all are converted, then the first taken, so an empty list yields
 * Reward.Undefined and [FincMile(100), FincMile(50)] yields FincMile(100). An unrecognised term
 * status throws here, failing the whole conversion.
 */
fun ProgramSummaryDTO.toDomainObject(): ProgramSummary = ProgramSummary(
        id = MissionProgram.Identifier(id),
        title = title,
        reward = rewardSummaries.map { it.toDomain() }.firstOrNull() ?: ProgramSummary.Reward.Undefined,
        joinCondition = joinCondition.toDomain(),
        isJoined = isJoined,
        termStatus = termStatus.termStatusToDomain(),
        isJoinable = isJoinable,
        tags = tags.map { it.toDomain() },
        termDescription = termDescription,
        thumbnailImage = thumbnailImage.toDomain()
)

fun MissionProgramDTO.RewardSummaryDTO.toDomain(): ProgramSummary.Reward {
    return when(this) {
        is MissionProgramDTO.RewardSummaryDTO.FincMileDTO -> ProgramSummary.Reward.FincMile(
                value = value
        )
        is MissionProgramDTO.RewardSummaryDTO.UndefinedDTO -> ProgramSummary.Reward.Undefined
    }
}

/**
 * Unlike the other string mappings there is no fallback: an unknown value throws
 * IllegalArgumentException, which inside the repository's Rx map becomes an error on the Single.
 */
private fun String.termStatusToDomain(): MissionProgram.TermStatus {
    return when (this) {
        "before_term" -> MissionProgram.TermStatus.BEFORE_TERM
        "after_term" -> MissionProgram.TermStatus.AFTER_TERM
        "in_term" -> MissionProgram.TermStatus.IN_TERM
        else -> throw IllegalArgumentException("Unsupported term_status `${this}`")
    }
}
