/*
 * Fetches one program's presentation DTO by numeric id, passing the API service's Single through
 * unchanged.
 */
package com.lanvonor.data.program

import io.reactivex.Single

class ProgramPresentationRemoteDataStore(
        private val fincMissionProgramApiService: FincMissionProgramApiService
) {

    fun fetch(programId: Long): Single<ProgramPresentationDTO> {
        return fincMissionProgramApiService.getProgramPresentation(programId)
    }
}
