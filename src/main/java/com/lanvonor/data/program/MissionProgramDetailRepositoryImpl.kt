package com.lanvonor.data.program

import com.lanvonor.domain.program.MissionProgram
import com.lanvonor.domain.program.MissionProgramDetailRepository
import io.reactivex.Completable
import io.reactivex.Single

class MissionProgramDetailRepositoryImpl(
    val dataStore: MissionProgramRemoteDataStore
) : MissionProgramDetailRepository {
    /**
     * An exception thrown while converting to the domain model is delivered as an error of this
     * Single, like data store errors.
     */
    override fun fetchMissionProgramDetail(missionProgramId: MissionProgram.Identifier): Single<MissionProgram> =
        dataStore.getMissionProgramDetail(missionProgramId)
            .map { it.toDomain() }

    override fun attendMissionProgram(missionProgramId: MissionProgram.Identifier): Completable =
        dataStore.attendMissionProgram(missionProgramId)
}
