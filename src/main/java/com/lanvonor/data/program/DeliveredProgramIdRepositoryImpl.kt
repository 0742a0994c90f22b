package com.lanvonor.data.program

import com.lanvonor.domain.program.DeliveredProgramIdRepository
import io.reactivex.Single

class DeliveredProgramIdRepositoryImpl(
    val dataStore: MissionProgramRemoteDataStore
): DeliveredProgramIdRepository {
    override fun fetch(uniqueKey: String): Single<Long> = dataStore
            .getDeliveredProgramId(uniqueKey)
            .map { it.toDomain() }
}
