/*
 * Fetches the program status from the remote data store and converts the returned DTO into the
 * domain status, producing one Single per call.
 */
package com.lanvonor.data.program

import com.lanvonor.domain.program.MissionProgramWithDayActionStatusRepository
import com.lanvonor.domain.program.WithDayActionsProgramStatus
import io.reactivex.Single

class MissionProgramWithDayActionStatusRepositoryImpl(
    private val missionProgramWithDayActionListRemoteDataStore: MissionProgramWithDayActionListRemoteDataStore
) : MissionProgramWithDayActionStatusRepository {
    override fun fetchStatus(): Single<WithDayActionsProgramStatus> {
        // Any error from the store passes through without being mapped.
        return missionProgramWithDayActionListRemoteDataStore.fetchStatus()
            .map { it.toDomain() }
    }
}
