/*
 * Fetches a community group's mission statuses, maps each DTO to a domain MissionStatus and keeps
 * the server cursor. It wraps the result in MissionStatuses. Failures are normalised afterwards in
 * a fixed order: map, then error translation, then the emptiness check.
 */
package com.lanvonor.data.mission

import com.lanvonor.domain.common.CursorPagingResult
import com.lanvonor.domain.common.RepositoryException
import com.lanvonor.domain.grouper.CommunityGroupId
import com.lanvonor.domain.mission.MissionStatuses
import com.lanvonor.domain.mission.MissionsRepository

import io.reactivex.Single

import retrofit2.HttpException

class MissionsRepositoryImpl(private val missionsRemoteDataStore: MissionsRemoteDataStore) : MissionsRepository {
    /**
     * ミッションの状態一覧を取得する．
     * 404 または空の結果は DataNotFoundException として返す．
     *
     * @param communityGroupId コミュニティグループID
     * @param isInProgress 開催中ミッションのみ取得するか
     * @param isFinish 終了ミッションのみ取得するか
     * @param isCompleted ミッション達成済みか
     */
    override fun getCommunityGroupMissionStatuses(
        communityGroupId: CommunityGroupId,
        isInProgress: Boolean?,
        isFinish: Boolean?,
        isCompleted: Boolean?,
    ): Single<MissionStatuses> {
        // The domain group id is unwrapped to its raw Long, and the filter flags are forwarded as
        // given.
        return missionsRemoteDataStore.getCommunityGroupMissionStatuses(
            communityGroupId.id,
            isInProgress,
            isFinish,
            isCompleted
        ).map { result ->
            val pagingResult = CursorPagingResult(
                result.cursor,
                result.data.map { missionDto ->
                    missionDto.convertToMissionStatus()
                }
            )

            MissionStatuses(pagingResult)
        }.onErrorResumeNext {
            // Only an HttpException with code 404 is translated. Any other failure, including a
            // timestamp parse error raised inside map, is passed on unchanged.
            if ((it as? HttpException)?.code() == 404) {
                Single.error((RepositoryException.DataNotFoundException()))
            } else Single.error(it)
        }.flatMap {
            // This check runs after onErrorResumeNext, so an empty page is reported as
            // DataNotFoundException directly and its cursor is dropped.
            if (it.pagingResult.data.isEmpty()) {
                Single.error(RepositoryException.DataNotFoundException())
            } else Single.just(it)
        }
    }
}
