/*
 * Fetches a mission program by its identifier, and attends one, which only completes or fails.
 */
package com.lanvonor.domain.program;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface MissionProgramDetailRepository {

    Single<MissionProgram> fetchMissionProgramDetail(MissionProgram.Identifier identifier);

    Completable attendMissionProgram(MissionProgram.Identifier identifier);
}
