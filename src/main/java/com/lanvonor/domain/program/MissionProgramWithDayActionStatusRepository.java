/*
 * Fetches a WithDayActionsProgramStatus as one Single result.
 */
package com.lanvonor.domain.program;

import io.reactivex.Single;

public interface MissionProgramWithDayActionStatusRepository {
    Single<WithDayActionsProgramStatus> fetchStatus();
}
