/*
 * Fetches the mission program summary lists as one Single result.
 */
package com.lanvonor.domain.program;

import io.reactivex.Single;

public interface MissionProgramSummaryListsRepository {
    Single<MissionProgramSummaryLists> fetchMissionProgramSummaryLists();
}
