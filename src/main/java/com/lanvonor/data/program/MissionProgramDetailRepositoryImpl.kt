/*
 * Adapts a remote data store to the mission program detail repository. Fetching converts the
 * store's DTO into a domain MissionProgram, and attending passes the identifier straight to the
 * store as a Completable. Private helpers map nested tags, missions, join conditions and status
 * strings into domain types. An unknown term status makes the conversion throw, which RxJava's map
 * turns into an error on the Single, while an unknown subscription status falls back to UNDEFINED.
 */
package com.lanvonor.data.program

import com.lanvonor.domain.program.MissionProgram
import com.lanvonor.domain.program.MissionProgramDetailRepository
import io.reactivex.Completable
import io.reactivex.Single
import co.jp.lanvonor.domain.common.toImage
import com.lanvonor.domain.program.Mission

class MissionProgramDetailRepositoryImpl(
    val dataStore: MissionProgramRemoteDataStore
) : MissionProgramDetailRepository {
    override fun fetchMissionProgramDetail(missionProgramId: MissionProgram.Identifier): Single<MissionProgram> =
        dataStore.getMissionProgramDetail(missionProgramId)
            .map { it.toDomain() }

    override fun attendMissionProgram(missionProgramId: MissionProgram.Identifier): Completable =
        dataStore.attendMissionProgram(missionProgramId)
}

/**
 * memberCounts is fixed at 0 instead of being read from the DTO, and totalRewardMile is null when
 * no mile summary exists.
 */
fun MissionProgramDTO.toDomain() : MissionProgram {
    return MissionProgram(
        id = MissionProgram.Identifier(id),
        mainImage = mainImage.original.toImage(),
        title = title,
        tags = tags.map { it.toDomain() },
        memberCounts = 0,
        termDescription = termDescription,
        missionTotalCount = missionTotalCount,
        isJoined = isJoined,
        termStatus = termStatus.termStatusToDomain(),
        isJoinable = isJoinable,
        joinCondition = joinCondition.toDomain(),
        totalRewardMile = totalMile()?.value,
        mission = Mission(mission.items.map { it.toDomain() }),
        programUniqueKey = masterCode
    )
}

private fun MissionProgramDTO.TagDTO.toDomain() = MissionProgram.Tag(code = code, name = name)

/**
 * Returns the first FincMileDTO among the reward summaries and skips other subtypes; for example
 * [other, mileA, mileB] gives mileA, and an empty list gives null.
 */
private fun MissionProgramDTO.totalMile(): MissionProgramDTO.RewardSummaryDTO.FincMileDTO? {
    return rewardSummaries.filterIsInstance<MissionProgramDTO.RewardSummaryDTO.FincMileDTO>()
            .firstOrNull()
}

/**
 * Any string outside the three known values throws IllegalArgumentException.
 */
private fun String.termStatusToDomain(): MissionProgram.TermStatus {
    return when (this) {
        "before_term" -> MissionProgram.TermStatus.BEFORE_TERM
        "after_term" -> MissionProgram.TermStatus.AFTER_TERM
        "in_term" -> MissionProgram.TermStatus.IN_TERM
        else -> throw IllegalArgumentException("Unsupported term_status `${this}`")
    }
}

/**
 * Only PlusReboot carries data, and its subscription string is mapped without throwing.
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
 * Unrecognised strings map to UNDEFINED rather than failing.
 */
private fun String.subscriptionStatusToDomain(): MissionProgram.JoinCondition.SubscriptionStatus {
    return when (this) {
        "first_time" -> MissionProgram.JoinCondition.SubscriptionStatus.FIRST_TIME
        "under_subscription" -> MissionProgram.JoinCondition.SubscriptionStatus.UNDER_SUBSCRIPTION
        "expired" -> MissionProgram.JoinCondition.SubscriptionStatus.EXPIRED
        else -> MissionProgram.JoinCondition.SubscriptionStatus.UNDEFINED
    }
}
