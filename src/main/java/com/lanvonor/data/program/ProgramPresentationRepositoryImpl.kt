/*
 * Implements the domain repository by unwrapping the identifier to its Long value and fetching
 * through the remote data store. It then maps the DTO to the domain model inside the Single.
 */
package com.lanvonor.data.program

import com.lanvonor.domain.program.MissionProgram
import com.lanvonor.domain.program.ProgramPresentation
import com.lanvonor.domain.program.ProgramPresentationRepository

import io.reactivex.Single

class ProgramPresentationRepositoryImpl(
        private val programPresentationRemoteDataStore: ProgramPresentationRemoteDataStore
) : ProgramPresentationRepository {

    override fun fetch(programId: MissionProgram.Identifier): Single<ProgramPresentation> {
        return programPresentationRemoteDataStore.fetch(programId.value).map { it.toDomain() }
    }
}
