/*
 * Implements the domain repository by fetching the summary lists remotely and converting the DTO
 * inside the Single, so conversion failures surface as its errors.
 */
package com.lanvonor.data.program

import com.lanvonor.domain.program.MissionProgramSummaryLists
import com.lanvonor.domain.program.MissionProgramSummaryListsRepository

import io.reactivex.Single

class MissionProgramSummaryListsRepositoryImpl(
        val dataStore: MissionProgramRemoteDataStore
) : MissionProgramSummaryListsRepository {
    override fun fetchMissionProgramSummaryLists(): Single<MissionProgramSummaryLists> {
        return dataStore.getMissionProgramSummaryLists().map {
            it.toDomainObject()
        }
    }
}
