/*
 * Reduces the community window step response to a PhysicalMeasurement holding the current height
 * and weight, and turns the remote Observable into a Single.
 */
package com.lanvonor.data.physicalmeasurement

import com.lanvonor.domain.physicalmeasurement.PhysicalMeasurement
import com.lanvonor.domain.physicalmeasurement.UserPhysicalMeasurementRepository
import io.reactivex.Single

class UserPhysicalMeasurementRepositoryImpl(
    private val communityWindowStepRemoteDataStore: CommunityWindowStepRemoteDataStore
) : UserPhysicalMeasurementRepository {

    override fun getUserPhysicalMeasurement(stepParams: Map<String, String>): Single<PhysicalMeasurement> {
        // singleOrError fails the Single if the Observable emits no item or more than one.
        return communityWindowStepRemoteDataStore.getCommunityWindowStep(stepParams).map {
            val data = it.data
            // Missing data or nested objects leave height or weight null instead of failing.
            val height = data?.userCurrentHeight?.height
            val weight = data?.userCurrentWeight?.weight
            PhysicalMeasurement(height, weight)
        }.singleOrError()
    }
}
