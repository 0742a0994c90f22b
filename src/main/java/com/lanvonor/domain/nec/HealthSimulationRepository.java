/*
 * Declares a single reactive fetch that emits one HealthSimulation or an error.
 */
package com.lanvonor.domain.nec;

import io.reactivex.Single;

public interface HealthSimulationRepository {
    Single<HealthSimulation> fetchHealthSimulation();
}
