/*
 * Remote source for programs with day actions: each method forwards to the API service without
 * transforming the result, returning the raw DTO Single for the caller to map.
 */
package com.lanvonor.data.program

import io.reactivex.Single

class MissionProgramWithDayActionListRemoteDataStore(
        private val fincMissionProgramApiService: FincMissionProgramApiService
) {
    fun fetchLists(): Single<WithDayActionsMissionProgramsDTO> = fincMissionProgramApiService.getWithDayActionsMissionPrograms()
    fun fetchStatus(): Single<WithDayActionsProgramStatusDTO> = fincMissionProgramApiService.getWithDayActionsProgramStatus()
    fun fetchLatestMessage(threadId: Long): Single<RoomWithLatestOwnerOrOfficialMessageDTO> =
            fincMissionProgramApiService.getLatestOwnerOrOfficialMessage(threadId)
}
