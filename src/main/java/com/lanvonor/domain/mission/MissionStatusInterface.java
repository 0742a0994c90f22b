package com.lanvonor.domain.mission;

import java.util.List;

public interface MissionStatusInterface {

    /**
     * Typed by the marker interface, so callers see no members without a cast.
     */
    List<MissionActionStatusInterface> getActionStatuses();

    MissionInterface getMission();

    MissionAssignmentInterface getMissionAssignment();

    MissionProgressInterface getMissionProgress();

}
