/*
 * Fetches mission programs with their day actions, and the latest messages for a list of program
 * identifiers.
 */
package com.lanvonor.domain.program;

import io.reactivex.Single;

import java.util.List;

public interface MissionProgramWithDayActionListRepository {
    Single<List<MissionProgramWithDayActionList>> fetchLists();
    Single<List<MissionProgramLatestMessage>> fetchLatestMessage(List<MissionProgram.Identifier> missionProgramIdList);
}
