/*
 * Thin remote source for mission programs: each call forwards to the injected API service and
 * returns its Rx stream unchanged, passing the raw value of an Identifier where one is given.
 */
package com.lanvonor.data.program

import com.lanvonor.domain.program.MissionProgram

import io.reactivex.Completable
import io.reactivex.Single

class MissionProgramRemoteDataStore(
        private val service: FincMissionProgramApiService
) {
    fun getMissionProgramSummaryLists(): Single<MissionProgramSummaryListsDTO> = service.getProgramSummaryLists()
    fun getMissionProgramDetail(missionProgramId: MissionProgram.Identifier): Single<MissionProgramDTO> = service.getMissionProgramDetail(missionProgramId.value)
    /**
     * Completes or errors with no value; no result is mapped here.
     */
    fun attendMissionProgram(missionProgramId: MissionProgram.Identifier): Completable = service.attendMissionProgram(missionProgramId.value)
    fun getDeliveredProgramId(uniqueKey: String): Single<DeliveredProgramIdDTO> = service.getDeliveredProgramId(uniqueKey)
}
