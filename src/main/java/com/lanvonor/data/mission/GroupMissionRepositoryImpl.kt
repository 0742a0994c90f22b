/*
 * Implements GroupMissionRepository over GroupMissionRemoteDataStore. The two fetches map the DTO
 * with convertToMissionStatus and turn an HTTP 404 into RepositoryException.DataNotFoundException.
 * completeAction picks the endpoint from the runtime subtype of the action id. Every returned
 * stream subscribes on the io scheduler.
 */
package com.lanvonor.data.mission

import com.lanvonor.domain.common.RepositoryException
import com.lanvonor.domain.grouper.CommunityGroupId
import com.lanvonor.domain.mission.GroupIndividualActionId
import com.lanvonor.domain.mission.GroupMemberCountActionId
import com.lanvonor.domain.mission.GroupMissionActionId
import com.lanvonor.domain.mission.GroupMissionRepository
import com.lanvonor.domain.mission.GroupMissionStatus
import com.lanvonor.domain.mission.GrouperGroupMissionAssignmentId
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException

class GroupMissionRepositoryImpl(
    private val groupMissionRemoteDataStore: GroupMissionRemoteDataStore,
): GroupMissionRepository {
    override fun getMissionStatus(
        grouperGroupMissionAssignmentId: GrouperGroupMissionAssignmentId
    ): Single<GroupMissionStatus> {
        // map comes before onErrorResumeNext, so errors thrown during conversion, such as a date
        // parse failure, also pass to missionStatusError. They are not HttpException and are
        // re-emitted unchanged.
        return groupMissionRemoteDataStore.getGroupMission(grouperGroupMissionAssignmentId.id)
            .map { it.convertToMissionStatus() }
            .onErrorResumeNext { missionStatusError(it) }
            .subscribeOn(Schedulers.io())
    }

    private fun missionStatusError(throwable: Throwable): Single<GroupMissionStatus> {
        // A throwable that is not an HttpException gives a null code and reaches else. Example:
        // 404 becomes DataNotFoundException, while 500 or a network error is re-emitted as is.
        return when ((throwable as? HttpException)?.code()) {
            404 -> {
                Single.error(RepositoryException.DataNotFoundException())
            }
            else -> {
                Single.error(throwable)
            }
        }
    }

    override fun getLatestGrouperCommunityGroupMissionStatus(
        communityGroupId: CommunityGroupId
    ): Single<GroupMissionStatus> {
        // Takes a community group id, unlike getMissionStatus, which takes an assignment id, but
        // yields the same domain type.
        return groupMissionRemoteDataStore.getLatestGrouperCommunityGroupMissionStatus(
            communityGroupId.id,
        )
            .map { it.convertToMissionStatus() }
            .onErrorResumeNext { latestMissionStatusError(it) }
            .subscribeOn(Schedulers.io())
    }

    private fun latestMissionStatusError(throwable: Throwable): Single<GroupMissionStatus> {
        return when ((throwable as? HttpException)?.code()) {
            404 -> {
                Single.error(RepositoryException.DataNotFoundException())
            }
            else -> {
                Single.error(throwable)
            }
        }
    }

    override fun completeAction(userId: Long, groupMissionActionId: GroupMissionActionId): Completable {
        // Only individual and member-count ids reach the network. Any other GroupMissionActionId
        // subtype completes at once without a request.
        return when (groupMissionActionId) {
            is GroupIndividualActionId -> {
                groupMissionRemoteDataStore.completeGrouperUserIndividualAction(
                    userId,
                    groupMissionActionId.id
                )
            }
            is GroupMemberCountActionId -> {
                groupMissionRemoteDataStore.completeGrouperUserMemberCountAction(
                    userId,
                    groupMissionActionId.id
                )
            }
            else -> {
                Completable.complete()
            }
        }.subscribeOn(Schedulers.io())
    }
}
