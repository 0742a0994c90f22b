/*
 * Turns a map of user input strings into one physical measurement result.
 */
package com.lanvonor.domain.physicalmeasurement;

import io.reactivex.Single;

import java.util.Map;

public interface UserPhysicalMeasurementRepository {
    Single<PhysicalMeasurement> getUserPhysicalMeasurement(Map<String, String> userInputMap);
}
